// Stand-in for a minified name: androidx.compose.ui.graphics.painter.Painter under the name m3.b_2 (it
// extends the real Painter; of() gives a real painter this type, drawing by handing on to it).
package m3

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

abstract class b_2 : Painter() {

    /** A real Painter seen as an m3.b_2: size and drawing hand on to it. */
    class Ref(@JvmField val real: Painter) : b_2() {
        private var alpha = 1f
        private var colorFilter: ColorFilter? = null

        override val intrinsicSize: Size get() = real.intrinsicSize
        override fun applyAlpha(alpha: Float): Boolean { this.alpha = alpha; return true }
        override fun applyColorFilter(colorFilter: ColorFilter?): Boolean { this.colorFilter = colorFilter; return true }
        override fun DrawScope.onDraw() {
            with(real) { draw(size, alpha, colorFilter) }
        }
        override fun equals(other: Any?): Boolean = other is Ref && other.real == real
        override fun hashCode(): Int = real.hashCode()
    }

    companion object {
        @JvmStatic fun of(real: Painter): b_2 = real as? b_2 ?: Ref(real)
    }
}
