/*
 * Draws a tappable card for lists and panels. The caller's modifier comes first; then the card
 * fills the width, clips to its rounded shape, paints the card colour and a faint outline, takes
 * clicks and pads its content last.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Rounded (20 dp), bordered card that fills the width and holds a column with [padding] around its
 * content; tapping it anywhere runs [onClick].
 */
@Composable
fun ClickableCard(modifier: Modifier, padding: Dp, onClick: () -> Any?, content: @Composable ColumnScope.() -> Unit) {
    // One shape value serves both the clip and the border, so the fill and the outline follow the
    // same corners.
    val shape = RoundedCornerShape(20.dp)
    val colors = appColors()
    // Order matters here: clipping before the background keeps the fill and the click ripple
    // inside the corners, and padding after clickable keeps the padded edge tappable too.
    Column(
        modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colors.cardBackground)
            .border(1.dp, colors.outline.copy(alpha = 0.6f), shape)
            .clickable { onClick() }
            .padding(padding),
        content = content,
    )
}
