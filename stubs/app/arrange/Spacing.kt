// Stand-in for a made-up name: androidx.compose.foundation.layout.Arrangement under the name
// app.arrange.Spacing (gap = spacedBy(dp), rowDefault = Arrangement.Start), as s1.i_2.
package app.arrange

import androidx.compose.foundation.layout.Arrangement

object Spacing {
    @JvmStatic fun gap(space: Int): s1.d_2 = s1.i_2.g(space)
    @JvmField val rowDefault: Arrangement.Horizontal = s1.i_2.a
}
