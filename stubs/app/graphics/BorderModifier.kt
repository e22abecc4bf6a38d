// Stand-in for a made-up name: foundation's Modifier.border(width, color, shape) under the name
// app.graphics.BorderModifier (border; the colour as its raw long).
package app.graphics

import androidx.compose.foundation.border as realBorder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object BorderModifier {
    @JvmStatic fun border(modifier: Modifier, width: Dp, color: Long, shape: Shape): Modifier =
        modifier.realBorder(width, Color(color.toULong()), shape)
}
