/*
 * Names material icons by what they show, for the chat screens to use. Each is a getter with no
 * backing field, so every read goes to Icons.Filled again.
 */
package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/* The app's icons by what they show, written from their uses (ChatLambda): material icons. */

val AddIcon: ImageVector get() = Icons.Filled.Add
val ChatIcon: ImageVector get() = Icons.Filled.Chat
/**
 * An invalid link is shown by LinkOff, the crossed-out link.
 */
val InvalidLinkIcon: ImageVector get() = Icons.Filled.LinkOff
val PaymentsIcon: ImageVector get() = Icons.Filled.Payments
val PersonAddIcon: ImageVector get() = Icons.Filled.PersonAdd
val SearchIcon: ImageVector get() = Icons.Filled.Search
