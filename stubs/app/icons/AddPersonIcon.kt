// Stand-in for a made-up name: app.icons.AddPersonIcon, the icon of "Agregar participantes" =
// material-icons-extended's Icons.Filled.PersonAdd.
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.ui.graphics.vector.ImageVector

val AddPersonIcon: ImageVector get() = Icons.Filled.PersonAdd
