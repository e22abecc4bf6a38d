// Stand-in for a minified name: androidx.compose.ui.layout.ContentScale under the name x3.t0_2 (an
// interface that extends the real one; of() gives a real scale this type by delegation).
package x3

import androidx.compose.ui.layout.ContentScale

interface t0_2 : ContentScale {
    /** A real ContentScale seen as an x3.t0_2: computeScaleFactor hands on to it. */
    class Ref(@JvmField val real: ContentScale) : t0_2, ContentScale by real {
        override fun equals(other: Any?): Boolean = if (other is Ref) real == other.real else real == other
        override fun hashCode(): Int = real.hashCode()
        override fun toString(): String = real.toString()
    }

    companion object {
        @JvmStatic fun of(real: ContentScale): t0_2 = real as? t0_2 ?: Ref(real)
    }
}
