// Stand-in for a minified name: androidx.compose.ui.layout.ContentScale.Companion under the name x3.i_2
// (a = Crop, b = Fit, in declaration order).
package x3

import androidx.compose.ui.layout.ContentScale

object i_2 {
    @JvmField val a: t0_2 = t0_2.of(ContentScale.Crop)
    @JvmField val b: t0_2 = t0_2.of(ContentScale.Fit)
}
