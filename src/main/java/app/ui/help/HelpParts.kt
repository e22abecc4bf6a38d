package app.ui.help

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.support2.apiCall
import app.support2.errorMessage
import com.galbelia.app.datos.TicketResumen

/*
 * Help pieces that the money screens' merged code names (app.ui.screens.GastosScreen's PQRS item
 * and GastosActionLambda), written from those calls and the support screen's own buttons
 * (app.help.HelpScreens' SupportScreen: "Nueva solicitud", "Solicitud sobre mis datos").
 */

/** The PQRS item's two button contents: a new request, and a request about the user's data. */
object HelpButtonContent {
    val primary: @Composable RowScope.() -> Unit = { Text("Nueva solicitud") }
    val secondary: @Composable RowScope.() -> Unit = { Text("Solicitud sobre mis datos") }
}

/** Opens the form held by [formState] (writes true to it); [variant] 4 is the PQRS item's data request. */
class HelpStateActions(private val formState: MutableState<*>, private val variant: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (formState as MutableState<Any?>).value = true
    }
}

/**
 * The first page of the user's support requests into [tickets] (a list of [TicketResumen]); a
 * failure's message goes to [error], and a list never loaded becomes empty.
 */
@Suppress("UNCHECKED_CAST")
suspend fun fetchTicketPage(tickets: MutableState<*>, error: MutableState<*>) {
    val list = tickets as MutableState<List<TicketResumen>?>
    try {
        list.value = apiCall { tickets(null) }.data ?: emptyList()
        (error as MutableState<String?>).value = null
    } catch (e: Exception) {
        (error as MutableState<String?>).value = errorMessage(e)
        if (list.value == null) list.value = emptyList()
    }
}
