package lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

/**
 * A dialog listing [entries] (ScreenContentLambda kind 9), laid out with [modifier], with
 * Confirmar ([onConfirm]) and Cancelar ([onDismiss]). Written from its call, in the
 * composer-passing form (a composable lambda is compiled to invoke(Composer, Int), so it runs with
 * the caller's composer).
 */
object SelectionViews {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun selectionDialog(entries: List<*>, modifier: a3.q_2, onConfirm: Function0<*>, onDismiss: Function0<*>, composer: Composer, changed: Int) {
        val dialog: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = { TextButton(onClick = { onConfirm.invoke() }) { Text("Confirmar") } },
                dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text("Cancelar") } },
                modifier = modifier,
                text = { Column(verticalArrangement = Arrangement.spacedBy(4.dp)) { entries.forEach { Text(it.toString()) } } },
            )
        }
        (dialog as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
