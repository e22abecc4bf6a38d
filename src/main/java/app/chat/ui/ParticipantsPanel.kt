/*
 * Builds one lazy-list item with a participant count, a search toggle, an optional search field
 * and, when canManage is true, rows to add participants and to invite. All state comes from
 * MutableState holders owned by the caller. The panel flips showSearch, writes each edit into
 * searchQuery, and sets showAddParticipants or showInvite to true. It never sets either of those
 * two flags back to false.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.AddPersonIcon
import app.ui3.SearchTextField
import app.ui3.appColors
import app.vectors.InviteLinkIcon

fun participantsPanel(
    canManage: Boolean,
    participants: List<*>,
    showSearch: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    showAddParticipants: MutableState<Boolean>,
    showInvite: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The count reads the size of the whole list, so typing a query does not change it. An
        // empty list shows "0 participantes".
        Text(
            "${participants.size} participantes",
            modifier = Modifier.weight(1.0f),
            fontWeight = FontWeight.SemiBold,
        )
        // Hiding the field leaves searchQuery as it was, so the old text is back when the field is
        // shown again.
        IconButton(onClick = { showSearch.value = !showSearch.value }) {
            Icon(Icons.Filled.Search, contentDescription = null)
        }
    }
    if (showSearch.value) {
        // Each edit is written straight into searchQuery. Recomposition then passes it back as the
        // field's value.
        SearchTextField(
            searchQuery.value,
            { searchQuery.value = it },
            "Buscar participante",
            Modifier.padding(horizontal = 16.dp),
        )
    }
    if (canManage) {
        // Both management rows appear only when canManage is true. Tapping a row sets its flag to
        // true, even if the flag is already true.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { showAddParticipants.value = true }
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 44dp circle filled with the accent colour, with the icon tinted onAccent for
            // contrast.
            Box(
                modifier = Modifier.size(44.dp).clip(CircleShape).background(appColors().accent),
                contentAlignment = Alignment.Center,
            ) {
                Icon(AddPersonIcon, contentDescription = null, tint = appColors().onAccent)
            }
            Spacer(Modifier.width(12.dp))
            Text("Agregar participantes", fontWeight = FontWeight.Medium)
        }
    }
    if (canManage) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { showInvite.value = true }
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The invite circle reverses the scheme of the add row: a soft accent fill under an
            // icon tinted with the accent colour.
            Box(
                modifier = Modifier.size(44.dp).clip(CircleShape).background(appColors().accentSoft),
                contentAlignment = Alignment.Center,
            ) {
                Icon(InviteLinkIcon, contentDescription = null, tint = appColors().accent)
            }
            Spacer(Modifier.width(12.dp))
            Text("Invitar con un enlace o QR", fontWeight = FontWeight.Medium)
        }
    }
}
