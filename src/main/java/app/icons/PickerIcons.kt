package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Palette
import androidx.compose.ui.graphics.vector.ImageVector

/** The colour picker's icons (app.web.ActionButtonsContent): the colour wheel, as material's Palette. */
object PickerIcons {
    fun colorWheel(): ImageVector = Icons.Filled.Palette
}
