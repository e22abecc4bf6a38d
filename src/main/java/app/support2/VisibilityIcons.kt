package app.support2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.ui.graphics.vector.ImageVector

/** The "shown" eye icon of a password field (written from LinkingScreenLambda's call). */
object VisibilityIcons {
    fun getIcon(): ImageVector = Icons.Filled.Visibility
}

/** The "hidden" eye icon of a password field (written from LinkingScreenLambda's call). */
object VisibilityOffIcons {
    fun getIcon(): ImageVector = Icons.Filled.VisibilityOff
}
