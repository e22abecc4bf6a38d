package options

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

/** The "Mas opciones" icon of the chat top bar, under the holder name the chat screen reads it by. */
object ShortcutRepository {
    @JvmStatic fun get(): ImageVector = Icons.Filled.MoreVert
}
