// Stand-in for a minified name: androidx.compose.ui.graphics.drawscope.DrawScope under the name j3.d_2
// (an interface that extends the real DrawScope; of() gives a real scope this type by delegation).
// Members: h() = size, b0 = Dp.toPx, p = drawOval; statics a0 = drawRoundRect, c0 = drawArc, E = drawPath,
// k = drawImage, y = drawLine, each the library's $default form with the callers' raw values and mask.
package j3

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp
import java.lang.invoke.MethodHandle
import standin.compose.Lib

interface d_2 : DrawScope {
    /** getSize, packed (width high, height low). */
    fun h(): Long = SIZE.invoke(this) as Long

    /** Dp.toPx(). */
    fun b0(dp: Float): Float = Dp(dp).toPx()

    /** drawOval(color, topLeft, size, style = style). */
    fun p(color: Long, topLeft: Long, size: Long, style: Any?) {
        OVAL.invokeWithArguments(unwrap(this), color, topLeft, size, 1f, e_2.real(style) ?: Fill, null, 0, 8 or 32 or 64, null)
    }

    /** A real DrawScope seen as a j3.d_2 (and j3.DrawScope): every member hands on to it. */
    class Ref(@JvmField val real: DrawScope) : DrawScope by real, j3.DrawScope {
        override fun equals(other: Any?): Boolean = if (other is Ref) real == other.real else real == other
        override fun hashCode(): Int = real.hashCode()
    }

    companion object {
        private val DS = DrawScope::class.java
        private val L = Long::class.java
        private val F = Float::class.java
        private val I = Int::class.java
        private val O = Any::class.java
        private fun dflt(name: String, vararg params: Class<*>): MethodHandle =
            Lib.find(DS, name, Void.TYPE, DS, *params, I, O)

        private val SIZE = Lib.virtual(DS, "getSize-NH-jbRc", L)
        private val OVAL = dflt("drawOval-n-J9OG0\$default", L, L, L, F, DrawStyle::class.java, ColorFilter::class.java, I)
        private val ROUND_RECT = dflt("drawRoundRect-u-Aw5IA\$default", L, L, L, L, DrawStyle::class.java, F, ColorFilter::class.java, I)
        private val ARC = dflt("drawArc-yD3GUKo\$default", L, F, F, Boolean::class.java, L, L, F, DrawStyle::class.java, ColorFilter::class.java, I)
        private val PATH = dflt("drawPath-LG529CI\$default", Path::class.java, L, F, DrawStyle::class.java, ColorFilter::class.java, I)
        private val IMAGE = dflt("drawImage-AZ2fEMs\$default", ImageBitmap::class.java, L, L, L, L, F, DrawStyle::class.java, ColorFilter::class.java, I, I)
        private val LINE = dflt("drawLine-NGM6Ib0\$default", L, L, L, F, I, PathEffect::class.java, F, ColorFilter::class.java, I)

        /** The scope as a j3.d_2: itself if it is one, else a delegating wrapper. */
        @JvmStatic fun of(real: DrawScope): d_2 = real as? d_2 ?: Ref(real)

        private fun unwrap(scope: DrawScope): DrawScope = if (scope is Ref) scope.real else scope

        /** drawRoundRect(color, topLeft, size, cornerRadius, style) with its default mask. */
        @JvmStatic fun a0(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: Any?, mask: Int) {
            ROUND_RECT.invokeWithArguments(unwrap(scope), color, topLeft, size, cornerRadius, e_2.real(style), 1f, null, 0, mask, null)
        }

        /** drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, alpha, style) with its default mask. */
        @JvmStatic fun c0(scope: DrawScope, color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) {
            ARC.invokeWithArguments(unwrap(scope), color, startAngle, sweepAngle, false, topLeft, size, alpha, e_2.real(style), null, 0, mask, null)
        }

        /** drawPath(path, color, alpha, style) with its default mask. */
        @JvmStatic fun E(scope: DrawScope, path: Any, color: Long, alpha: Float, style: Any?, mask: Int) {
            PATH.invokeWithArguments(unwrap(scope), h3.h_2.real(path), color, alpha, e_2.real(style), null, 0, mask, null)
        }

        /** drawImage(image, srcOffset = 0, srcSize, dstOffset, dstSize, alpha, style, blendMode) with its default mask. */
        @JvmStatic fun k(scope: DrawScope, image: Any, srcSize: Long, dstOffset: Long, dstSize: Long, alpha: Float, style: Any?, blendMode: Int, mask: Int) {
            IMAGE.invokeWithArguments(unwrap(scope), h3.f_2.real(image), 0L, srcSize, dstOffset, dstSize, alpha, e_2.real(style), null, blendMode, 0, mask, null)
        }

        /** drawLine(color, start, end, strokeWidth, cap) with its default mask. */
        @JvmStatic fun y(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) {
            LINE.invokeWithArguments(unwrap(scope), color, start, end, strokeWidth, cap, null, 1f, null, 0, mask, null)
        }
    }
}
