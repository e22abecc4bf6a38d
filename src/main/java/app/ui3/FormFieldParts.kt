package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The app's outlined form field (ItemComposables.FormTextField) as readable code calls it, with
 * [label] as its label and at least [minLines] lines (the dispute form's detail). Written from
 * that call (app.chat.ui.DisputeLambda).
 */
@Composable
fun FormTextField(value: String?, onValueChange: (String) -> Unit, label: String, minLines: Int = 1) {
    // Mask bits 4, 5 and 7: keyboard type, password and hint left to their defaults.
    ItemComposables.FormTextField(value, onValueChange, label, Modifier, 0, false, minLines, null, true, currentComposer, 0, 0xB0)
}
