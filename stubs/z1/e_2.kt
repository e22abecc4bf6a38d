// Stand-in for a minified name: androidx.compose.foundation.shape.RoundedCornerShapeKt under the name
// z1.e_2 (field a = CircleShape, a(dp) = RoundedCornerShape(dp)); the shapes are z1.d_2, whose
// outlines are the real RoundedCornerShape's.
package z1

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp

object e_2 {
    /** CircleShape: RoundedCornerShape(50%). */
    @JvmField
    val a: d_2 = CornerSize(50).let { d_2(it, it, it, it) }

    /** RoundedCornerShape(size), the dp as its raw float. */
    @JvmStatic
    fun a(size: Float): d_2 = CornerSize(size.dp).let { d_2(it, it, it, it) }

    /** RoundedCornerShape(size), the dp written as a whole number (as the callers' other dp are). */
    @JvmStatic
    fun a(size: Int): d_2 = a(size.toFloat())
}
