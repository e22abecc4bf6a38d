// Stand-in for a minified name: androidx.compose.ui.graphics.colorspace.ColorSpaces under the name
// i3.d_2 (e = Srgb, the space Color(r, g, b, a) defaults to).
package i3

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

object d_2 {
    @JvmField val e: ColorSpace = ColorSpaces.Srgb
}
