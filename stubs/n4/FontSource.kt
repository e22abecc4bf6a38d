// Stand-in for a made-up name: androidx.compose.ui.text.font.FontFamily under the name n4.FontSource (a
// family holder like n4.e_2; DEFAULT = Default, CLASSIC = Serif, HANDWRITTEN = Cursive, MACHINE =
// Monospace, FALLBACK = SansSerif).
package n4

import androidx.compose.ui.text.font.FontFamily

open class FontSource(real: FontFamily) : e_2(real) {
    companion object {
        @JvmField val DEFAULT: FontSource = FontSource(FontFamily.Default)
        @JvmField val CLASSIC: FontSource = FontSource(FontFamily.Serif)
        @JvmField val HANDWRITTEN: FontSource = FontSource(FontFamily.Cursive)
        @JvmField val MACHINE: FontSource = FontSource(FontFamily.Monospace)
        @JvmField val FALLBACK: FontFallback = FontFallback(FontFamily.SansSerif)
    }
}
