// Stand-in for a minified name: merged androidx.compose.ui.graphics ColorKt and RectangleShapeKt under
// the name h3.h0_2 (d = Color(Long), c = Color(Int), b = Color(r, g, b, a, space), A = toArgb,
// a = RectangleShape, D = an android RectF as a compose Rect).
package h3

import android.graphics.RectF
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.toArgb

object h0_2 {
    /** RectangleShape. */
    @JvmField val a: g0_2 = g0_2.Ref(RectangleShape)

    /** Color(red, green, blue, alpha, colorSpace). */
    @JvmStatic fun b(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace): Long =
        Color(red, green, blue, alpha, colorSpace).value.toLong()

    /** Color(argb: Int). */
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()

    /** Color(argb: Long). */
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()

    /** Color.toArgb(). */
    @JvmStatic fun A(value: Long): Int = Color(value.toULong()).toArgb()

    /** RectF.toComposeRect(). */
    @JvmStatic fun D(rect: RectF): g3.c_2 = g3.c_2(rect.left, rect.top, rect.right, rect.bottom)
}
