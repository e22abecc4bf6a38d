// Stand-in for a minified name: androidx.compose.ui.text.AnnotatedString under the name j4.g_2 (the
// real class is final: this holds one; Q = its text, P = its annotation ranges; real() gives it).
package j4

import androidx.compose.ui.text.AnnotatedString
import standin.compose.Lib

class g_2(@JvmField val real: AnnotatedString) {
    /** AnnotatedString(text). */
    constructor(text: String) : this(AnnotatedString(text))

    /** The text. */
    @JvmField val Q: String = real.text

    /** The annotation ranges (span styles, paragraph styles, links, string annotations). */
    @JvmField val P: List<*>? = ANNOTATIONS.invoke(real) as List<*>?

    override fun equals(other: Any?): Boolean = other is g_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()

    companion object {
        private val ANNOTATIONS = Lib.virtual(AnnotatedString::class.java, "getAnnotations\$ui_text", List::class.java)

        /** A text the callers hand over (this stand-in, a real AnnotatedString or a String) as the real one. */
        @JvmStatic fun real(text: Any?): AnnotatedString? = when (text) {
            null -> null
            is AnnotatedString -> text
            is g_2 -> text.real
            is String -> AnnotatedString(text)
            else -> throw IllegalArgumentException("not an AnnotatedString: $text")
        }
    }
}
