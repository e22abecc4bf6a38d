package chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui3.appColors
import com.galbelia.app.datos.ChatResumen

/**
 * A chat's summary in a dialog (ScreenContentLambda kind 2): its title and last message, a tap on
 * which selects it ([onSelect] with the chat), with Confirmar ([onConfirm]) and Cancelar
 * ([onDismiss]). Written from its call, in the composer-passing form (a composable lambda is
 * compiled to invoke(Composer, Int), so it runs with the caller's composer).
 */
object ChatSummaryViews {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun summaryDialog(resumen: ChatResumen, onConfirm: Function0<*>, onSelect: Function1<ChatResumen, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) {
        val dialog: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = { TextButton(onClick = { onConfirm.invoke() }) { Text("Confirmar") } },
                dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text("Cancelar") } },
                title = { Text(resumen.titulo.orEmpty()) },
                text = {
                    Column(Modifier.fillMaxWidth().clickable { onSelect.invoke(resumen) }.padding(vertical = 4.dp)) {
                        Text(resumen.titulo.orEmpty(), fontWeight = FontWeight.SemiBold)
                        resumen.ultimoContenido?.let { Text(it, color = appColors().textMuted, maxLines = 2) }
                    }
                },
            )
        }
        (dialog as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
