// Stand-in for a minified name: androidx.compose.ui.graphics.LinearGradient under the name h3.y_2
// (start and end offsets packed as longs, then the colours): it hands on to Brush.linearGradient.
package h3

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush

class y_2(start: Long, end: Long, colors: List<*>) : j0_2() {
    private val real: ShaderBrush = Brush.linearGradient(
        colors.map { q_2.toColor(it) },
        Offset(Float.fromBits((start ushr 32).toInt()), Float.fromBits(start.toInt())),
        Offset(Float.fromBits((end ushr 32).toInt()), Float.fromBits(end.toInt())),
    ) as ShaderBrush

    override val intrinsicSize: Size get() = real.intrinsicSize
    override fun createShader(size: Size): Shader = real.createShader(size)
    override fun equals(other: Any?): Boolean = other is y_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()
}
