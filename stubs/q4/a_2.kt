// Stand-in for a minified name: androidx.compose.ui.text.intl.Locale under the name q4.a_2 (a = its
// platform java.util.Locale).
package q4

import androidx.compose.ui.text.intl.Locale

class a_2(@JvmField val real: Locale) {
    @JvmField val a: java.util.Locale = real.platformLocale
}
