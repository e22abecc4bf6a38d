// Stand-in for a made-up name: androidx.compose.ui.Alignment.Companion under the name
// modifiers.Alignments (start = Alignment.Start), as a3.d_2.b0.
package modifiers

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val start: Alignment.Horizontal = Alignment.Start
}
