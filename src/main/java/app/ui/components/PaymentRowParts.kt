package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui3.ItemComposables

/*
 * Parts of the payment rows (app.ui.screens.PagoItemContent), written from their calls there: the
 * avatar, the status chip and the two form buttons under the parameter names that file uses, each
 * drawn by the app's own ItemComposables.
 */

/** The person's round avatar with their initial ([torokey] is the name shown); no photo, no dot. */
@Composable
fun VerifiedAvatar(torokey: String?, fotoBase64: String?, tamano: Float, online: Boolean) =
    ItemComposables.VerifiedAvatar(null, torokey, tamano)

/** A state's label on a rounded tint of its [color]. */
@Composable
fun StatusChip(label: String, color: Color) {
    Text(
        label,
        color = color,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelSmall,
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(color.copy(alpha = 0.14f))
            .padding(horizontal = 10.dp, vertical = 4.dp),
    )
}

/** ItemComposables' filled button. */
@Composable
fun PrimaryButton(texto: String, modifier: Modifier = Modifier, onClick: () -> Unit) =
    ItemComposables.PrimaryButton(texto, modifier = modifier, onClick = onClick)

/** ItemComposables' outlined button. */
@Composable
fun SecondaryButton(texto: String, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) =
    ItemComposables.SecondaryButton(texto, modifier, enabled, onClick, currentComposer, 0, 0)
