package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Button contents that ChatUiLambda reads as ChatScreenKt's slots, written from that call:
 * [lambdaSlot24] is the text of the group-edit screen's remove-photo button (shown when the group
 * has a photo; its action is ActionSwitchLambda variant 5, which removes it).
 */
object ChatScreenKt {
    @JvmField
    val lambdaSlot24: @Composable RowScope.() -> Unit = { Text("Quitar foto") }
}
