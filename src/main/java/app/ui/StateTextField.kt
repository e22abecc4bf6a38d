/*
 * Reads the text and font-name states during composition, so typing or changing the font
 * recomposes the hint; the hint comes first and the inner text field second inside one Box, so the
 * field draws over the hint.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.ui3.StatusFonts.fontFamily as fontFamilyOf

// Decoration for the status text field: shows a faded hint in the chosen font while the field is empty.
@Composable
internal fun StateTextField(
    hintColor: Color,
    fontSize: TextUnit,
    textState: MutableState<String>,
    fontNameState: MutableState<String>,
    innerTextField: @Composable () -> Unit,
) {
    Box(contentAlignment = a3.d_2.T) {
        val text = textState.value
        // Checked on every recomposition: any single character, even a space, hides the hint.
        if (text.length == 0) {
            Text(
                text = "Escriba un estado",
                modifier = Modifier.fillMaxWidth(),
                color = hintColor.copy(alpha = 0.6f),
                fontSize = fontSize,
                fontFamily = fontFamilyOf(fontNameState.value),
                textAlign = TextAlign.Center,
            )
        }
        // Always emitted, whether or not the hint shows, so the editable field stays present.
        innerTextField()
    }
}
