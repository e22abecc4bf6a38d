// Stand-in for a minified name: androidx.compose.ui.geometry.Size (boxed) under the name g3.e_2 (a = the
// packed value; static a = equals of two packed sizes); real() is the library's Size.
package g3

import androidx.compose.ui.geometry.Size

class e_2(@JvmField val a: Long) {
    fun real(): Size = Size(a)

    override fun equals(other: Any?): Boolean = other is e_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = real().toString()

    companion object {
        /** equals-impl0. */
        @JvmStatic fun a(first: Long, second: Long): Boolean = Size(first) == Size(second)
    }
}
