package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import com.galbelia.app.datos.ChatInfo

/*
 * The chat's info dialog and info panel as ComposeBridge's cases 1 and 2 call them, written from
 * those calls: a dialog with a title, a text and an accept button that dismisses it; and the
 * chat's details (ChatInfo's title, description, type, members and creation date) in a panel
 * whose state says whether it is open, closed by its button or a dismiss.
 */

/** Whether the chat's info panel is open. */
class ChatPanelState(open: Boolean = true) {
    var open by mutableStateOf(open)
}

@Composable
fun InfoDialog(title: String?, text: String?, onDismiss: () -> Any?) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = { TextButton(onClick = { onDismiss() }) { Text("Aceptar") } },
        title = title?.let { { Text(it) } },
        text = text?.let { { Text(it) } },
    )
}

@Composable
fun ChatInfoPanel(info: ChatInfo, state: ChatPanelState, onDismiss: () -> Any?) {
    if (!state.open) return
    val close = {
        state.open = false
        onDismiss()
        Unit
    }
    AlertDialog(
        onDismissRequest = close,
        confirmButton = { TextButton(onClick = close) { Text("Cerrar") } },
        title = { Text(info.titulo ?: "Chat") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                info.descripcion?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                info.tipo?.let { Text("Tipo: $it", style = MaterialTheme.typography.bodySmall) }
                info.totalMiembros?.let { Text("Miembros: $it", style = MaterialTheme.typography.bodySmall) }
                info.creadoEn?.let { Text("Creado: $it", style = MaterialTheme.typography.bodySmall) }
            }
        },
    )
}
