// Stand-in for a made-up name: a material-icons getter under the name app.support2.PlayIcon (get =
// Icons.Filled.PlayArrow), as kb.s_2.b.
package app.support2

import androidx.compose.ui.graphics.vector.ImageVector

object PlayIcon {
    @JvmStatic fun get(): ImageVector = kb.s_2.b()
}
