// Stand-in for a minified name: androidx.compose.ui.semantics.SemanticsConfiguration (the
// SemanticsPropertyReceiver of a semantics block) under the name g4.l_2 (an interface that extends the
// real receiver; j = set(key, value), the stand-in values handed on as the library's). of() gives a real
// receiver this type by delegation.
package g4

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

interface l_2 : SemanticsPropertyReceiver {
    /** set(key, value). */
    @Suppress("UNCHECKED_CAST")
    fun j(key: SemanticsPropertyKey<*>, value: Any?) {
        set(key as SemanticsPropertyKey<Any?>, real(value))
    }

    /** A real receiver seen as a g4.l_2: set hands on to it. */
    class Ref(@JvmField val real: SemanticsPropertyReceiver) : l_2, SemanticsPropertyReceiver by real {
        override fun equals(other: Any?): Boolean = if (other is Ref) real == other.real else real == other
        override fun hashCode(): Int = real.hashCode()
    }

    companion object {
        @JvmStatic fun of(real: SemanticsPropertyReceiver): l_2 = real as? l_2 ?: Ref(real)

        /** A value the callers hand over (a stand-in or a library value) as the library's. */
        @JvmStatic fun real(value: Any?): Any? = when (value) {
            is a_2 -> value.real()
            is i_2 -> value.real()
            is j4.n0_2 -> value.real()
            is j4.g_2 -> value.real
            is o4.i_2 -> value.real()
            else -> value
        }
    }
}
