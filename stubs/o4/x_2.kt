// Stand-in for a minified name: androidx.compose.ui.text.input.TextFieldValue under the name o4.x_2 (the
// real class is final: a = the text as j4.g_2, b = the selection and c = the composition as raw TextRange
// longs; made as (text, selection, mask) like the library's default constructor); real() gives the
// library's TextFieldValue, of() the stand-in of one.
package o4

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class x_2(@JvmField val a: j4.g_2, @JvmField val b: Long, @JvmField val c: Long?) {
    /** TextFieldValue(text, selection, composition) with the default mask (1 text "", 2 selection Zero, 4 no composition). */
    constructor(text: String?, selection: Long, mask: Int) : this(
        j4.g_2(if (mask and 1 != 0 || text == null) "" else text),
        if (mask and 2 != 0) j4.n0_2.pack(TextRange.Zero) else selection,
        null,
    )

    fun real(): TextFieldValue = TextFieldValue(a.real, j4.n0_2.unpack(b), c?.let { j4.n0_2.unpack(it) })

    override fun equals(other: Any?): Boolean = other is x_2 && other.real() == real()
    override fun hashCode(): Int = real().hashCode()
    override fun toString(): String = real().toString()

    companion object {
        /** The stand-in of a real TextFieldValue. */
        @JvmStatic fun of(value: TextFieldValue): x_2 =
            x_2(j4.g_2(value.annotatedString), j4.n0_2.pack(value.selection), value.composition?.let { j4.n0_2.pack(it) })
    }
}
