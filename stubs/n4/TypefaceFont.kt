// Stand-in for a made-up name: androidx.compose.ui.text.font.LoadedFontFamily (FontFamily(typeface))
// under the name n4.TypefaceFont, a n4.FontSource made from a loaded typeface.
package n4

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface

class TypefaceFont(typeface: Any) : FontSource(family(typeface)) {
    private companion object {
        fun family(typeface: Any): FontFamily = when (typeface) {
            is ic.TypefaceHandle -> FontFamily(typeface.real)
            is Typeface -> FontFamily(typeface)
            is android.graphics.Typeface -> FontFamily(Typeface(typeface))
            else -> throw IllegalArgumentException("not a typeface: $typeface")
        }
    }
}
