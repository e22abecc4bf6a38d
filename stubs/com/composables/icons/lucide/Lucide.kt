// Stand-in for the Lucide icon library (com.composables:icons-lucide, not served here): the icons
// the code names, each handing on to the closest Material icon of material-icons-extended.
package com.composables.icons.lucide

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

object Lucide

val Lucide.Ban: ImageVector get() = Icons.Filled.Block

val Lucide.EllipsisVertical: ImageVector get() = Icons.Filled.MoreVert
