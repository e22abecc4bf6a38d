package app.actions2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.content.ContentSlot

/**
 * Button contents ButtonContentLambda reads as `ActionIcons.x` (its kind 0's TextButton). Written
 * from that call; no caller shows its text, so it carries the plain confirm label.
 */
object ActionIcons {
    private val aceptar: @Composable RowScope.() -> Unit = { Text("Aceptar") }

    @JvmField
    val iconButtonContent = ContentSlot(1210050001, aceptar, false)
}
