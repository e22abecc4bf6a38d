// Stand-in for a made-up name: androidx.compose.ui.text.font.FontWeight under the name text.Weight
// (emphasized = FontWeight.SemiBold, the weight of the chat list's titles), handed to the Text stand-in as
// the real FontWeight.
package text

import androidx.compose.ui.text.font.FontWeight

object Weight {
    @JvmField val emphasized: FontWeight = FontWeight.SemiBold
}
