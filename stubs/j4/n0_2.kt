// Stand-in for a minified name: androidx.compose.ui.text.TextRange (boxed) under the name j4.n0_2 (field
// a = the raw long; b = collapsed, d = end; c = the compiler's stability flag of the class).
package j4

import androidx.compose.ui.text.TextRange
import standin.compose.Lib

class n0_2(@JvmField val a: Long) {
    fun real(): TextRange = unpack(a)

    override fun equals(other: Any?): Boolean = other is n0_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = real().toString()

    companion object {
        private val BOX = Lib.find(TextRange::class.java, "box-impl", TextRange::class.java, Long::class.java)
        private val UNBOX = Lib.virtual(TextRange::class.java, "unbox-impl", Long::class.java)

        @JvmStatic fun unpack(value: Long): TextRange = BOX.invoke(value) as TextRange
        @JvmStatic fun pack(range: TextRange): Long = UNBOX.invoke(range) as Long

        /** The compiler's stability flag of the class ($stable): 0, stable. */
        @JvmField val c: Int = 0

        /** getCollapsed. */
        @JvmStatic fun b(value: Long): Boolean = unpack(value).collapsed

        /** getEnd. */
        @JvmStatic fun d(value: Long): Int = unpack(value).end
    }
}
