// Stand-in for a made-up name: androidx.compose.ui.text.font.GenericFontFamily under the name
// n4.FontFallback (a generic family the font choice falls back to), a n4.FontSource.
package n4

import androidx.compose.ui.text.font.GenericFontFamily

class FontFallback(real: GenericFontFamily) : FontSource(real)
