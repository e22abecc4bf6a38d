package forms

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.content.ContentSlot

/**
 * Form buttons' contents as ChatScreenLambda's variant 2 names them: the submit button's text
 * (enabled once the typed text has five characters). Written from that call.
 */
object FormButtons {
    @JvmField
    val submitContent = run {
        val content: @Composable RowScope.() -> Unit = { Text("Enviar") }
        ContentSlot(-1648229239, content, false)
    }
}
