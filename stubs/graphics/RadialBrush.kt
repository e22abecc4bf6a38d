// Stand-in for a made-up name: androidx.compose.ui.graphics.RadialGradient (its constructor is
// internal) under the name graphics.RadialBrush, made as RadialBrush(colors, center, radius): the
// library's Brush.radialGradient(colors, center, radius) with the centre packed (colours as
// graphics.SweepBrush takes them). A ShaderBrush that hands its shader on to that gradient.
package graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

class RadialBrush(colors: List<*>, center: Long, radius: Float) : ShaderBrush() {
    private val gradient = Brush.radialGradient(colors.map { SweepBrush.colorOf(it) }, Offset(center), radius) as ShaderBrush

    override fun createShader(size: Size): Shader = gradient.createShader(size)

    override fun equals(other: Any?): Boolean = other is RadialBrush && other.gradient == gradient
    override fun hashCode(): Int = gradient.hashCode()
}
