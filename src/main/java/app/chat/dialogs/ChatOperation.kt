package app.chat.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * A protected payment a chat message points at (its "operacion_uuid"), which the one who
 * receives it accepts, or either side rejects or cancels while it is pending.
 */
data class ChatOperation(val uuid: String, val monto: String? = null, val activo: String? = null)

/** Asks before accepting ([accept]) or rejecting [operation]; [onConfirm] runs on yes. */
@Composable
fun ConfirmOperationDialog(operation: ChatOperation, onDismiss: () -> Unit, accept: Boolean, onConfirm: () -> Unit) {
    val amount = listOfNotNull(operation.monto, operation.activo).joinToString(" ")
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (accept) "Aceptar el pago" else "Rechazar el pago") },
        text = {
            Text(
                if (accept) "Se acreditara $amount a su saldo.".replace("  ", " ")
                else "El pago de $amount vuelve a quien lo envio.".replace("  ", " ")
            )
        },
        confirmButton = { TextButton(onClick = onConfirm) { Text(if (accept) "Aceptar" else "Rechazar") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } },
    )
}
