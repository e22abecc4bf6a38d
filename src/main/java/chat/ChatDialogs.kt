package chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import com.galbelia.app.datos.InfoMensaje

/**
 * A message's info in a dialog (ScreenContentLambda kind 6): [title] over who received and read
 * it and who reacted, with Aceptar ([onConfirm]) and Cerrar ([onDismiss]). Written from its call,
 * in the composer-passing form (a composable lambda is compiled to invoke(Composer, Int), so it
 * runs with the caller's composer).
 */
object ChatDialogs {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun messageDialog(info: InfoMensaje, title: String, onConfirm: Function0<*>, onDismiss: Function0<*>, composer: Composer, changed: Int) {
        val dialog: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = { TextButton(onClick = { onConfirm.invoke() }) { Text("Aceptar") } },
                dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text("Cerrar") } },
                title = { Text(title) },
                text = {
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        info.recibos.orEmpty().forEach { recibo ->
                            val estado = if (recibo.leidoEn != null) "Leído" else if (recibo.entregadoEn != null) "Entregado" else "Enviado"
                            Text("${recibo.nombreMostrar.orEmpty()}: $estado")
                        }
                        info.reacciones.orEmpty().forEach { r -> Text("${r.nombreMostrar.orEmpty()} ${r.reaccion.orEmpty()}") }
                    }
                },
            )
        }
        (dialog as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
