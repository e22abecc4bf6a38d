package app.help

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The fixed button contents of a ticket's detail (TicketDetailContent): the label of a message's
 * attachment button, which opens the attachment, and the icon of the button that drops the reply's
 * chosen attachment.
 */
object TicketLambdas {
    @JvmField
    val attachmentLabel: @Composable RowScope.() -> Unit = { Text("Ver adjunto") }

    @JvmField
    val removeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Quitar adjunto") }
}
