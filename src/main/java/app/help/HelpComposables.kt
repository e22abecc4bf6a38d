package app.help

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Composable content of the help screens that the route table (app.actions2.ActionDispatcher's case
 * 27) names: fabContent is the support screen's floating button content, the add icon for a new
 * request (its click opens NewTicket). Written from that call.
 */
object HelpComposables {
    private val addIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, "Nueva solicitud") }

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val fabContent: Function2<Composer, Int, Unit> = addIcon as Function2<Composer, Int, Unit>
}
