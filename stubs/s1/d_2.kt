// Stand-in for a minified name: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical
// under the name s1.d_2 (an interface that extends the real one; of() gives a real arrangement this
// type by delegation, spacing included).
package s1

import androidx.compose.foundation.layout.Arrangement

interface d_2 : Arrangement.HorizontalOrVertical {
    companion object {
        /** The arrangement as an s1.d_2: itself if it is one, else a delegating wrapper. */
        @JvmStatic
        fun of(real: Arrangement.HorizontalOrVertical): d_2 = real as? d_2 ?: Ref(real)
    }

    /** A real arrangement seen as an s1.d_2: every member hands on to it. */
    class Ref(@JvmField val real: Arrangement.HorizontalOrVertical) : d_2, Arrangement.HorizontalOrVertical by real {
        override fun equals(other: Any?): Boolean = if (other is Ref) real == other.real else real == other
        override fun hashCode(): Int = real.hashCode()
        override fun toString(): String = real.toString()
    }
}
