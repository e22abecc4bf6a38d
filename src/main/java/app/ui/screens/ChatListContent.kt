/*
 * Filters a list of chats by a search text and shows each match as a checkbox row in a lazy list.
 * The chosen chats' uuids are kept in the shared selected list, capped at five.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galbelia.app.datos.ChatResumen
import java.text.Normalizer

/**
 * The chats to forward a message to, written from its call (ChatLambda case 6:
 * `ChatListContent(chats, needle, selected, 7)`): the chats whose name, lowercased and without
 * accents, contains the query; a tap selects or unselects one, up to five. kind only tells the
 * merged copies apart.
 */
class ChatListContent(
    private val chats: List<*>,
    private val needle: String,
    private val selected: SnapshotStateList<*>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // The title (or otroTorokey when it is null) is normalized before the contains check, so
        // an empty needle matches every chat. Each element must be a ChatResumen or the cast
        // throws.
        val matching = chats.map { it as ChatResumen }.filter { normalize(it.titulo ?: it.otroTorokey.orEmpty()).contains(needle) }
        val chosen = selected as SnapshotStateList<String>
        scope.items(matching.size) { index ->
            val chat = matching[index]
            val uuid = chat.chatUuid
            // A chat with no uuid is never shown as checked, and tapping it does nothing.
            val isSelected = uuid != null && chosen.contains(uuid)
            Row(
                Modifier.fillMaxWidth()
                    .clickable {
                        if (uuid == null) return@clickable
                        // Removing always works. Adding is ignored at the cap: with five chosen, a
                        // sixth tap leaves the list unchanged.
                        if (isSelected) chosen.remove(uuid) else if (chosen.size < 5) chosen.add(uuid)
                    }
                    .padding(horizontal = 20.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With onCheckedChange null, the row's clickable is the only toggle.
                Checkbox(checked = isSelected, onCheckedChange = null)
                Text(chat.titulo ?: chat.otroTorokey.orEmpty(), Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }

    /**
     * NFD splits "é" into "e" plus a combining mark, which \p{Mn} strips, so "José " becomes
     * "jose".
     */
    private fun normalize(text: String): String =
        Normalizer.normalize(text.lowercase(), Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "").trim()
}
