package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A one-line text field over [value] that hands each edit to [onValueChange] and takes input only
 * while [enabled]. Written from its call (ScreenCallback's case 0, the restart of
 * `TextInputField(text, flag, onChange)`).
 */
@Composable
fun TextInputField(value: String, enabled: Boolean = true, onValueChange: Function1<String, *>) {
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange.invoke(it) },
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        singleLine = true,
    )
}
