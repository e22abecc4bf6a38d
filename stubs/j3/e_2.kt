// Stand-in for a minified name: androidx.compose.ui.graphics.drawscope.DrawStyle under the name j3.e_2
// (DrawStyle is sealed: an interface the stand-in styles implement; real() gives the library's style).
package j3

import androidx.compose.ui.graphics.drawscope.DrawStyle

interface e_2 {
    fun real(): DrawStyle

    companion object {
        /** A style the callers hand over (a stand-in, a real DrawStyle or null) as the real one. */
        @JvmStatic fun real(style: Any?): DrawStyle? = when (style) {
            null -> null
            is DrawStyle -> style
            is e_2 -> style.real()
            else -> throw IllegalArgumentException("not a DrawStyle: $style")
        }
    }
}
