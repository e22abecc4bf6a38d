// Stand-in for a minified name: androidx.compose.ui.text.LinkAnnotation.Url under the name j4.l_2 (url,
// styles); real is the library's LinkAnnotation.Url of them.
package j4

import androidx.compose.ui.text.LinkAnnotation

class l_2(url: String, styles: m0_2?) {
    @JvmField val real: LinkAnnotation.Url = LinkAnnotation.Url(url, styles?.real)

    override fun equals(other: Any?): Boolean = other is l_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()
}
