package app.chat.ui

import androidx.compose.runtime.Composable

/** One row of the status viewers' list (a VistaEstado), drawn as ListItemContent2's status-view kind 3. */
@Composable
fun SortedListItem(item: Any?) {
    ListItemContent2(3, listOf(item))(Unit, 0)
}
