package chat

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * An information dialog (ScreenContentLambda kind 1): [icon], [title] and [text], closed with
 * Entendido. Written from its call, in the composer-passing form (a composable lambda is compiled
 * to invoke(Composer, Int), so it runs with the caller's composer).
 */
object ChatInfoViews {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun infoDialog(icon: n3.f_2, title: String, text: String, onDismiss: Function0<*>, composer: Composer, changed: Int) {
        val dialog: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = { TextButton(onClick = { onDismiss.invoke() }) { Text("Entendido") } },
                icon = { Icon(icon.real, contentDescription = null) },
                title = { Text(title) },
                text = { Text(text) },
            )
        }
        (dialog as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
