package app.graphics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.graphics.vector.ImageVector

/** The storage cleanup's icons (app.web.ActionButtonsContent case 28): delete, as material's Delete. */
object CleanupIcons {
    fun delete(): ImageVector = Icons.Filled.Delete
}
