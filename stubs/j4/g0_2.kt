// Stand-in for a minified name: androidx.compose.ui.text.SpanStyle under the name j4.g0_2, made with
// the library's 14 parameters (color .. shadow, raw longs for Color/TextUnit) and its default mask;
// real() is the library's SpanStyle of them, made by its own default-handling constructor.
package j4

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import kotlin.jvm.internal.DefaultConstructorMarker

class g0_2(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?,
    fontFamily: Any?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: Any?, shadow: Any?, mask: Int,
) {
    @JvmField val real: SpanStyle = NEW.invokeWithArguments(
        color, fontSize, n4.k_2.real(fontWeight), n4.i_2.real(fontStyle), fontSynthesis as FontSynthesis?,
        n4.e_2.real(fontFamily), fontFeatureSettings, letterSpacing, baselineShift as BaselineShift?,
        textGeometricTransform, localeList, background, u4.l_2.real(textDecoration), h3.k0_2.real(shadow), mask, null,
    ) as SpanStyle

    fun real(): SpanStyle = real

    override fun equals(other: Any?): Boolean = other is g0_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()

    companion object {
        private val NEW: MethodHandle = MethodHandles.publicLookup().findConstructor(
            SpanStyle::class.java,
            MethodType.methodType(
                Void.TYPE, Long::class.java, Long::class.java, FontWeight::class.java, FontStyle::class.java,
                FontSynthesis::class.java, FontFamily::class.java, String::class.java, Long::class.java,
                BaselineShift::class.java, TextGeometricTransform::class.java, LocaleList::class.java,
                Long::class.java, TextDecoration::class.java, Shadow::class.java, Int::class.java,
                DefaultConstructorMarker::class.java,
            ),
        )

        /** A span style the callers hand over (this stand-in or a real one) as the real one. */
        @JvmStatic fun real(style: Any?): SpanStyle? = when (style) {
            null -> null
            is SpanStyle -> style
            is g0_2 -> style.real
            else -> throw IllegalArgumentException("not a SpanStyle: $style")
        }
    }
}
