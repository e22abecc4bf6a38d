package app.support2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.ui.graphics.vector.ImageVector

/*
 * The icons the chat screens draw, each under the holder name its callers read it by; each hands
 * on to the Material icon (material-icons-extended) of the same meaning.
 */

/** "Volver" in the chat top bar. */
object BackIcon {
    @JvmStatic fun get(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}

/** Video call. */
object VideoIcon {
    @JvmStatic fun get(): ImageVector = Icons.Filled.Videocam
}

/** Voice call. */
object CallAnswerIcon {
    @JvmStatic fun get(): ImageVector = Icons.Filled.Call
}

/** A blocked sticker or chat. */
object BlockedIcon {
    @JvmStatic fun get(): ImageVector = Icons.Filled.Block
}

/** The check mark on the chosen accent colour. */
object DarkModeIcon {
    @JvmStatic fun vector(): ImageVector = Icons.Filled.Check
}

/** The trailing arrow of an action row. */
object IconComposables {
    @JvmStatic fun actionIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
