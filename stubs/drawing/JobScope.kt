// Stand-in for a made-up name: androidx.compose.ui.graphics.drawscope.DrawScope under the name
// drawing.JobScope (an interface that extends the real DrawScope, as j3.d_2; of() gives a real scope
// this type by delegation). Members on the raw values the callers use: getSize / getCenter (packed),
// drawBrushCircle = drawCircle(brush, radius, center), toPx = Dp.toPx of a whole dp count, and
// drawCircleDefault = drawCircle(color, radius, center, style) with the library's default mask
// (2 radius, 4 center, 8 alpha, 16 style, 32 colour filter, 64 blend mode taken as the library's).
package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp

interface JobScope : j3.d_2 {
    fun getSize(): Long = size.packedValue

    fun getCenter(): Long = center.packedValue

    fun drawBrushCircle(brush: Any, radius: Float, center: Long) {
        drawCircle(brush as Brush, radius, Offset(center))
    }

    fun toPx(dp: Int): Float = dp.dp.toPx()

    class Ref(@JvmField val real: DrawScope) : DrawScope by real, JobScope {
        override fun equals(other: Any?): Boolean = if (other is Ref) real == other.real else real == other
        override fun hashCode(): Int = real.hashCode()
    }

    companion object {
        /** The scope as a drawing.JobScope: itself if it is one, else a delegating wrapper. */
        @JvmStatic fun of(real: DrawScope): JobScope = real as? JobScope ?: Ref(real)

        @JvmStatic fun drawCircleDefault(scope: JobScope, color: Long, radius: Float, center: Long, style: Any?, mask: Int) {
            scope.drawCircle(
                color = Color(color.toULong()),
                radius = if (mask and 2 != 0) scope.size.minDimension / 2f else radius,
                center = if (mask and 4 != 0) scope.center else Offset(center),
                style = (if (mask and 16 != 0) null else j3.e_2.real(style)) ?: Fill,
            )
        }
    }
}
