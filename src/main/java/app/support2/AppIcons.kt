package app.support2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the chat's message cards, each the Material icon of the same meaning. */
object AppIcons {
    /** A document of any other kind (not PDF or a sheet). */
    @JvmStatic
    val FileIcon: ImageVector get() = Icons.Filled.InsertDriveFile

    /** A call participant's muted microphone (ListItemContent2's participant tile). */
    @JvmStatic
    fun muted(): ImageVector = Icons.Filled.MicOff
}
