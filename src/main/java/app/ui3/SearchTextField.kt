/*
 * Draws a search box whose text is owned by the caller: it shows value and only reports edits, so
 * the caller must feed each edit back as the next value or typing changes nothing on screen.
 */
package app.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One-line search field: [placeholder] shows while it is empty, every edit goes to [onValueChange].
 * Styled as the app's form fields.
 */
@Composable
fun SearchTextField(value: String, onValueChange: (String) -> Unit, placeholder: String, modifier: Modifier = Modifier) {
    // appColors returns the same ThemeColors while the palette object is unchanged, and each
    // colour below is read from that palette on access.
    val colors = appColors()
    // Border and cursor take the accent only while focused; unfocused, the border falls back to
    // the divider colour, while text keeps the palette's text colour in both states and every
    // colour not set here stays Material 3's default.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        placeholder = { Text(placeholder) },
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = colors.accent,
            unfocusedBorderColor = colors.outline,
            cursorColor = colors.accent,
            focusedTextColor = colors.text,
            unfocusedTextColor = colors.text,
        ),
    )
}
