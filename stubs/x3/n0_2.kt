// Stand-in for a minified name: androidx.compose.ui.layout.MeasurePolicy under the name x3.n0_2 (an
// interface that extends the real one; of() gives a real policy this type by delegation).
package x3

import androidx.compose.ui.layout.MeasurePolicy

interface n0_2 : MeasurePolicy {
    /** A real MeasurePolicy seen as an x3.n0_2: every member hands on to it. */
    class Ref(@JvmField val real: MeasurePolicy) : n0_2, MeasurePolicy by real {
        override fun equals(other: Any?): Boolean = if (other is Ref) real == other.real else real == other
        override fun hashCode(): Int = real.hashCode()
        override fun toString(): String = real.toString()
    }

    companion object {
        @JvmStatic fun of(real: MeasurePolicy): n0_2 = real as? n0_2 ?: Ref(real)
    }
}
