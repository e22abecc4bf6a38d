// Stand-in for a made-up name: app.vectors.InviteLinkIcon, the icon of "Invitar con un enlace o QR" =
// material-icons-extended's Icons.Filled.Link.
package app.vectors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.ui.graphics.vector.ImageVector

val InviteLinkIcon: ImageVector get() = Icons.Filled.Link
