// Stand-in for a minified name: the class of androidx.compose.ui.graphics.RectangleShape (a Shape) under
// the name h3.g0_2.
package h3

import androidx.compose.ui.graphics.Shape

interface g0_2 : l0_2 {
    /** A real shape seen as an h3.g0_2: createOutline hands on to it. */
    class Ref(@JvmField val real: Shape) : g0_2, Shape by real {
        override fun equals(other: Any?): Boolean = if (other is Ref) real == other.real else real == other
        override fun hashCode(): Int = real.hashCode()
        override fun toString(): String = real.toString()
    }
}
