package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.screens.QuickAction

/*
 * Written from their calls (the ledger's pay-notice form and header, app.chat.ui.CuadernoContent):
 * a form field with a helper line, a note on a tinted panel and an action tile, in the theme's
 * colours (appColors).
 */

/** A one-line outlined field: [label] on it, [ayuda] as the helper line under it. */
@Composable
fun ToroTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    ayuda: String? = null,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        supportingText = ayuda?.let { { Text(it) } },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
    )
}

/** A note: [texto] in [color] on a panel tinted with it. */
@Composable
fun ToroNota(texto: String, color: Color = appColors().textSecondary) {
    Text(
        texto,
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(color.copy(alpha = 0.12f))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        color = color,
        style = MaterialTheme.typography.bodySmall,
    )
}

/** An action tile ([QuickAction]): [icon] tinted with [color] over [texto]; [onClick] on a tap. */
@Composable
fun ToroAccion(icon: ImageVector, texto: String, color: Color = appColors().accent, onClick: () -> Unit) =
    QuickAction(icon, texto, color, onClick)
