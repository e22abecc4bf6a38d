// Stand-in for a minified name: androidx.compose.ui.text.TextStyle under the name j4.o0 (the real class
// is final: this holds one; real() gives it).
package j4

import androidx.compose.ui.text.TextStyle

class o0(@JvmField val real: TextStyle) {
    fun real(): TextStyle = real

    override fun equals(other: Any?): Boolean = other is o0 && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()

    companion object {
        /** A style the callers hand over (this stand-in, a real TextStyle or null) as the real one. */
        @JvmStatic fun real(style: Any?): TextStyle? = when (style) {
            null -> null
            is TextStyle -> style
            is o0 -> style.real
            else -> throw IllegalArgumentException("not a TextStyle: $style")
        }
    }
}
