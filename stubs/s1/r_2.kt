// Stand-in for a minified name: androidx.compose.foundation.layout.ColumnMeasurePolicy (a
// MeasurePolicy) under the name s1.r_2 (an interface that extends x3.n0_2, the real MeasurePolicy; of() gives
// a real policy this type by delegation).
package s1

import androidx.compose.ui.layout.MeasurePolicy

interface r_2 : x3.n0_2 {
    companion object {
        /** The measure policy as an s1.r_2: itself if it is one, else a delegating wrapper. */
        @JvmStatic
        fun of(real: MeasurePolicy): r_2 = real as? r_2 ?: Ref(real)
    }

    /** A real measure policy seen as an s1.r_2: every member hands on to it. */
    class Ref(@JvmField val real: MeasurePolicy) : r_2, MeasurePolicy by real {
        override fun equals(other: Any?): Boolean = if (other is Ref) real == other.real else real == other
        override fun hashCode(): Int = real.hashCode()
        override fun toString(): String = real.toString()
    }
}
