// Stand-in for a minified name: androidx.compose.ui.Alignment under the name a3.i_2 (an interface that
// extends the real Alignment; of() gives a real alignment this type by delegation).
package a3

import androidx.compose.ui.Alignment

interface i_2 : Alignment {
    companion object {
        /** The alignment as an a3.i_2: itself if it is one, else a delegating wrapper. */
        @JvmStatic
        fun of(real: Alignment): i_2 = real as? i_2 ?: Ref(real)
    }

    /** A real alignment seen as an a3.i_2: align hands on to it. */
    class Ref(@JvmField val real: Alignment) : i_2, Alignment by real {
        override fun equals(other: Any?): Boolean = if (other is Ref) real == other.real else real == other
        override fun hashCode(): Int = real.hashCode()
        override fun toString(): String = real.toString()
    }
}
