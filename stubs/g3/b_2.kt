// Stand-in for a minified name: androidx.compose.ui.geometry.Offset (boxed) under the name g3.b_2 (a =
// the packed value; h = plus of two packed offsets); real() is the library's Offset.
package g3

import androidx.compose.ui.geometry.Offset

class b_2(@JvmField val a: Long) {
    fun real(): Offset = Offset(a)

    override fun equals(other: Any?): Boolean = other is b_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = real().toString()

    companion object {
        /** Offset.plus, packed. */
        @JvmStatic fun h(first: Long, second: Long): Long = (Offset(first) + Offset(second)).packedValue

        /** A real Offset (boxed) as a g3.b_2. */
        @JvmStatic fun of(offset: Any): b_2 = offset as? b_2 ?: b_2((offset as Offset).packedValue)
    }
}
