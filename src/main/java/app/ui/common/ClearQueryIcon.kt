package app.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * A search field's trailing icon, written from its call (ChatLambda case 1:
 * `trailingIcon = { ClearQueryIcon(query) }`): while the query holds text, a button that empties it.
 */
@Composable
fun ClearQueryIcon(query: MutableState<String>) {
    if (query.value.isNotEmpty()) {
        IconButton(onClick = { query.value = "" }) {
            Icon(Icons.Filled.Close, "Borrar")
        }
    }
}
