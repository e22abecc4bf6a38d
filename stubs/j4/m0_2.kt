// Stand-in for a minified name: androidx.compose.ui.text.TextLinkStyles under the name j4.m0_2 (style,
// focusedStyle, hoveredStyle, pressedStyle); real() is the library's TextLinkStyles of them.
package j4

import androidx.compose.ui.text.TextLinkStyles

class m0_2(style: Any?, focusedStyle: Any?, hoveredStyle: Any?, pressedStyle: Any?) {
    @JvmField val real: TextLinkStyles =
        TextLinkStyles(g0_2.real(style), g0_2.real(focusedStyle), g0_2.real(hoveredStyle), g0_2.real(pressedStyle))

    override fun equals(other: Any?): Boolean = other is m0_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()
}
