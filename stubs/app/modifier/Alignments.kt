// Stand-in for a made-up name: androidx.compose.ui.Alignment.Companion under the name
// app.modifier.Alignments (columnAlign = Start, rowAlign = Top, boxAlign = Center).
package app.modifier

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val columnAlign: Alignment.Horizontal = Alignment.Start
    @JvmField val rowAlign: Alignment.Vertical = Alignment.Top
    @JvmField val boxAlign: Alignment = Alignment.Center
}
