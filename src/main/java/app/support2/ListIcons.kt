package app.support2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon at the start of an option row (LazyItemContent), Material's list icon. Written from that call. */
fun listIcon(): ImageVector = Icons.AutoMirrored.Filled.List
