// Stand-in for a minified name: androidx.compose.ui.Alignment.Companion under the name a3.d_2 (its 15
// alignments in declaration order, P..d0).
package a3

import androidx.compose.ui.Alignment

object d_2 {
    /**
     * Unlike Alignment.Companion, these nine are Ref wrappers from i_2.of: P equals
     * Alignment.TopStart, but not the reverse.
     */
    @JvmField val P: i_2 = i_2.of(Alignment.TopStart)
    @JvmField val Q: i_2 = i_2.of(Alignment.TopCenter)
    @JvmField val R: i_2 = i_2.of(Alignment.TopEnd)
    @JvmField val S: i_2 = i_2.of(Alignment.CenterStart)
    @JvmField val T: i_2 = i_2.of(Alignment.Center)
    @JvmField val U: i_2 = i_2.of(Alignment.CenterEnd)
    @JvmField val V: i_2 = i_2.of(Alignment.BottomStart)
    @JvmField val W: i_2 = i_2.of(Alignment.BottomCenter)
    @JvmField val X: i_2 = i_2.of(Alignment.BottomEnd)
    @JvmField val Y: Alignment.Vertical = Alignment.Top
    @JvmField val Z: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val a0: Alignment.Vertical = Alignment.Bottom
    @JvmField val b0: Alignment.Horizontal = Alignment.Start
    @JvmField val c0: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val d0: Alignment.Horizontal = Alignment.End
}
