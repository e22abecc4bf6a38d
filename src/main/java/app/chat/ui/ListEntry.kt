package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * One entry of a grid of choices (LazyItemContent's entryItemContent) and its cell. Written from
 * that call (GUIDE section 7): an entry is its label, and its cell is the label, tappable, handing
 * the entry to onSelect.
 */
data class ListEntry(val label: String)

@Composable
fun ListEntryRow(entry: ListEntry, onSelect: (ListEntry) -> Unit) {
    Text(
        entry.label,
        Modifier.fillMaxWidth().clickable { onSelect(entry) }.padding(horizontal = 16.dp, vertical = 12.dp),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
