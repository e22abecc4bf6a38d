// Stand-in for a minified name: androidx.compose.ui.platform.UriHandler under the name a4.g1_2 (an
// interface that extends the real one; of() gives a real handler this type by delegation).
package a4

import androidx.compose.ui.platform.UriHandler

interface g1_2 : UriHandler {
    /** A real UriHandler seen as an a4.g1_2: openUri hands on to it. */
    class Ref(@JvmField val real: UriHandler) : g1_2, UriHandler by real {
        override fun equals(other: Any?): Boolean = if (other is Ref) real == other.real else real == other
        override fun hashCode(): Int = real.hashCode()
    }

    companion object {
        @JvmStatic fun of(real: UriHandler): g1_2 = real as? g1_2 ?: Ref(real)
    }
}
