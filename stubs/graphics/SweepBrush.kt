// Stand-in for a made-up name: androidx.compose.ui.graphics.SweepGradient (its constructor is internal)
// under the name graphics.SweepBrush, made as SweepBrush(center, colors): the library's
// Brush.sweepGradient(colors, center) with the centre packed; colours as the real Color, a
// graphics.ColorValue or a raw long. A ShaderBrush that hands its shader on to that gradient.
package graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

class SweepBrush(center: Long, colors: List<*>) : ShaderBrush() {
    private val gradient = Brush.sweepGradient(colors.map { colorOf(it) }, Offset(center)) as ShaderBrush

    override fun createShader(size: Size): Shader = gradient.createShader(size)

    override fun equals(other: Any?): Boolean = other is SweepBrush && other.gradient == gradient
    override fun hashCode(): Int = gradient.hashCode()

    companion object {
        /** A colour as the real Color: a Color, a graphics.ColorValue or a raw long. */
        @JvmStatic fun colorOf(color: Any?): Color = when (color) {
            is Color -> color
            is ColorValue -> Color(color.value.toULong())
            is Long -> Color(color.toULong())
            else -> error("not a colour: $color")
        }
    }
}
