package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Link
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a link row. */
val linkIcon: ImageVector get() = Icons.Outlined.Link
