package app.tickets.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui3.TicketEvent
import main.RouteScreen
import nav.AppNavigator

/**
 * The animated content's body for one route of the back stack (ChatMessageLambda's third branch
 * hands it to the saveable state holder under the route's key): the screen of that route, drawn by
 * main.MainContent's RouteScreen as it draws the route on top; the screens that close themselves
 * run onNotifyReceiver. Written from its call; compiled as a composable lambda.
 */
class TicketContentLambda(
    @JvmField val navController: w6.v_2,
    @JvmField val route: TicketEvent,
    @JvmField val onNotifyReceiver: () -> Unit,
) : (Composer, Int) -> Unit {

    private val content: @Composable () -> Unit = { RouteScreen(navController as AppNavigator, route, onNotifyReceiver) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
