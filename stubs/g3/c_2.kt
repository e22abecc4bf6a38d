// Stand-in for a minified name: androidx.compose.ui.geometry.Rect under the name g3.c_2 (fields a..d =
// left, top, right, bottom; b() = center, g() = overlaps; each hands on to the real Rect).
package g3

import androidx.compose.ui.geometry.Rect

class c_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    /** The real Rect. */
    fun toRect(): Rect = Rect(a, b, c, d)

    /** center, packed (x high, y low). */
    fun b(): Long = toRect().center.packedValue

    /** overlaps(other). */
    fun g(other: c_2): Boolean = toRect().overlaps(other.toRect())

    override fun equals(other: Any?): Boolean = other is c_2 && toRect() == other.toRect()
    override fun hashCode(): Int = toRect().hashCode()
    override fun toString(): String = toRect().toString()
}
