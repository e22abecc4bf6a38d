// Stand-in for a made-up name: app.icons.PlayIcons, the "Reproducir" icon of a video message =
// material-icons' Icons.Filled.PlayArrow.
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector

object PlayIcons {
    @JvmStatic
    fun play(): ImageVector = Icons.Filled.PlayArrow
}
