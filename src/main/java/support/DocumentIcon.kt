package support

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a document row. */
val documentIcon: ImageVector get() = Icons.Outlined.Description
