// Stand-in for a minified name: androidx.compose.ui.graphics.Color under the name h3.q_2 (the boxed
// colour, field a = its raw long; the companion's members work on the raw long as the callers pass it).
package h3

import androidx.compose.ui.graphics.Color

class q_2(@JvmField val a: Long) {

    /** The real Color this box holds. */
    fun toColor(): Color = Color(a.toULong())

    override fun equals(other: Any?): Boolean = other is q_2 && other.a == a
    override fun hashCode(): Int = toColor().hashCode()
    override fun toString(): String = toColor().toString()

    companion object {
        /** Color.Black. */
        @JvmField val b: Long = Color.Black.value.toLong()
        /** Color.White. */
        @JvmField val d: Long = Color.White.value.toLong()
        /** Color.Transparent. */
        @JvmField val k: Long = Color.Transparent.value.toLong()
        /** Color.Unspecified. */
        @JvmField val l: Long = Color.Unspecified.value.toLong()
        /** The compiler's stability flag of the class ($stable): 0, stable. */
        @JvmField val m: Int = 0

        @JvmStatic fun real(value: Long): Color = Color(value.toULong())

        /** box-impl. */
        @JvmStatic fun a(value: Long): q_2 = q_2(value)

        /** copy(alpha, red, green, blue) with the default mask (1 alpha, 2 red, 4 green, 8 blue kept). */
        @JvmStatic fun c(value: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long {
            val c = real(value)
            return c.copy(
                alpha = if (mask and 1 != 0) c.alpha else alpha,
                red = if (mask and 2 != 0) c.red else red,
                green = if (mask and 4 != 0) c.green else green,
                blue = if (mask and 8 != 0) c.blue else blue,
            ).value.toLong()
        }

        /** equals-impl0. */
        @JvmStatic fun d(first: Long, second: Long): Boolean = real(first) == real(second)
        /** getAlpha. */
        @JvmStatic fun e(value: Long): Float = real(value).alpha
        /** getBlue. */
        @JvmStatic fun f(value: Long): Float = real(value).blue
        /** getGreen. */
        @JvmStatic fun h(value: Long): Float = real(value).green
        /** getRed. */
        @JvmStatic fun i(value: Long): Float = real(value).red
        /** toString-impl. */
        @JvmStatic fun j(value: Long): String = real(value).toString()

        /** A colour the callers hand over (a box, a real Color or a raw long) as the real Color. */
        @JvmStatic fun toColor(value: Any?): Color = when (value) {
            is q_2 -> value.toColor()
            is Color -> value
            is Long -> real(value)
            else -> Color.Unspecified
        }
    }
}
