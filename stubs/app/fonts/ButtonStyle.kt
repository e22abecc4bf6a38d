// Stand-in for a made-up name: androidx.compose.ui.text.font.FontWeight under the name
// app.fonts.ButtonStyle (strong = FontWeight.Bold).
package app.fonts

import androidx.compose.ui.text.font.FontWeight

object ButtonStyle {
    @JvmField val strong: FontWeight = FontWeight.Bold
}
