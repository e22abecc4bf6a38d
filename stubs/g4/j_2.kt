// Stand-in for a minified name: androidx.compose.ui.semantics.ScrollAxisRange under the name g4.j_2 (a =
// value, b = maxValue, c = reverseScrolling); real() is the library's ScrollAxisRange of them.
package g4

import androidx.compose.ui.semantics.ScrollAxisRange

class j_2(@JvmField val a: Function0<Float>, @JvmField val b: Function0<Float>, @JvmField val c: Boolean) {
    fun real(): ScrollAxisRange = ScrollAxisRange(a, b, c)

    companion object {
        /** A real ScrollAxisRange as a g4.j_2. */
        @JvmStatic fun of(range: ScrollAxisRange): j_2 = j_2(range.value, range.maxValue, range.reverseScrolling)
    }
}
