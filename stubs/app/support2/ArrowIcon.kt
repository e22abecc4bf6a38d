// Stand-in for a made-up name: a material-icons getter under the name app.support2.ArrowIcon (get =
// Icons.AutoMirrored.Filled.KeyboardArrowRight, the trailing arrow of a row, as IconComposables.actionIcon).
package app.support2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

object ArrowIcon {
    @JvmStatic fun get(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
