package app.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/* The chat search field's placeholder and leading icon, written from their use (ChatLambda case 1). */

val SearchPlaceholder: @Composable () -> Unit = { Text("Buscar mensajes y chats") }

val SearchLeadingIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, null) }
