// Stand-in for a made-up name: androidx.compose.ui.text.font.FontWeight.Companion's weights under the
// name n4.FontWeights (bold, semiBold, SemiBold), the real FontWeight objects.
package n4

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val bold: FontWeight = FontWeight.Bold
    @JvmField val semiBold: FontWeight = FontWeight.SemiBold
    @JvmField val SemiBold: FontWeight = FontWeight.SemiBold
}
