// Stand-in for a minified name: androidx.compose.ui.text.font.FontFamily under the name n4.e_2 (the
// real class is sealed: this holds one; d = FontFamily.Monospace, the companion's fourth family).
package n4

import androidx.compose.ui.text.font.FontFamily

open class e_2(@JvmField val real: FontFamily) {
    override fun equals(other: Any?): Boolean = other is e_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()

    companion object {
        /** FontFamily.Monospace. */
        @JvmField val d: e_2 = e_2(FontFamily.Monospace)

        /** A family the callers hand over (this stand-in, a real FontFamily or null) as the real one. */
        @JvmStatic fun real(family: Any?): FontFamily? = when (family) {
            null -> null
            is FontFamily -> family
            is e_2 -> family.real
            else -> throw IllegalArgumentException("not a font family: $family")
        }
    }
}
