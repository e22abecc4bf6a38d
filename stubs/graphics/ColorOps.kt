// Stand-in for a made-up name: androidx.compose.ui.graphics.Color's members on the raw long under the
// name graphics.ColorOps (black = Color.Black, white = Color.White, copy = copy(alpha, red, green, blue)
// with its default mask), as h3.q_2 (b, d, c).
package graphics

object ColorOps {
    @JvmField val black: Long = h3.q_2.b
    @JvmField val white: Long = h3.q_2.d

    @JvmStatic
    fun copy(value: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long =
        h3.q_2.c(value, alpha, red, green, blue, mask)
}
