// Stand-in for a made-up name: androidx.compose.foundation.layout.Arrangement under the name
// layout.Arrangements (top = Arrangement.Top, start = Arrangement.Start), as s1.i_2.c.
package layout

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
}
