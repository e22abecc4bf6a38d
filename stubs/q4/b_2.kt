// Stand-in for a minified name: androidx.compose.ui.text.intl.LocaleList under the name q4.b_2 (its
// locales, in order, each seen as a q4.a_2).
package q4

import androidx.compose.ui.text.intl.LocaleList

class b_2(@JvmField val real: LocaleList) : Iterable<a_2> {
    override fun iterator(): Iterator<a_2> = real.localeList.map { a_2(it) }.iterator()
}
