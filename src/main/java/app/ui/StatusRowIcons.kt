package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The icons of StatusRowContent's header buttons, white over the status as in the status viewer:
 * [leading] closes, [video] shows whether the video's sound is off (ToggleState, which
 * ProviderLambda's kind 11 flips), [trailing] opens the menu.
 */
object StatusRowIcons {
    val leading: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, null, tint = Color.White)
    }

    val video: @Composable () -> Unit = {
        Icon(
            if (ToggleState.isOn()) Icons.AutoMirrored.Filled.VolumeOff else Icons.AutoMirrored.Filled.VolumeUp,
            null,
            tint = Color.White
        )
    }

    val trailing: @Composable () -> Unit = {
        Icon(Icons.Filled.MoreVert, null, tint = Color.White)
    }
}
