// Stand-in for a made-up name: androidx.compose.ui.Alignment.Companion under the name
// app.chat.tasks.Alignments (centerVertically = Alignment.CenterVertically, center = Alignment.Center,
// start = Alignment.Start, top = Alignment.Top, topStart = Alignment.TopStart, bottomEnd =
// Alignment.BottomEnd).
package app.chat.tasks

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val bottomEnd: Alignment = Alignment.BottomEnd
}
