// Stand-in for a made-up name: androidx.compose.ui.graphics.Color's members on the raw long under the
// name h3.ColorValue (b = Black, d = equals, j = toString, copy, unspecified), as h3.q_2 has them.
package h3

import androidx.compose.ui.graphics.Color

object ColorValue {
    /** Color.Black. */
    @JvmField val b: Long = q_2.b

    /** Color.Unspecified. */
    @JvmField val unspecified: Long = Color.Unspecified.value.toLong()

    /** equals-impl0. */
    @JvmStatic fun d(first: Long, second: Long): Boolean = q_2.d(first, second)

    /** toString-impl. */
    @JvmStatic fun j(value: Long): String = q_2.j(value)

    /** copy(alpha, red, green, blue) with its default mask. */
    @JvmStatic fun copy(value: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long =
        q_2.c(value, alpha, red, green, blue, mask)
}
