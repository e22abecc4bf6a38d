/*
 * Builds item lambdas for lazy lists of contacts, one row per index. A contact whose usuarioUuid
 * is null renders nothing. Both variants share the seleccion list of user ids. Clicks hand that
 * list and the row's id to toggle actions, and the picker rows read the list back to show their
 * checked state.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.ContactRow
import app.chat.ui.ContactTrailingContent
import app.chat.ui.SelectionToggle
import app.chat.ui.SelectionToggle as SetToggleAction
import app.ui.selectionCheckChange as ToggleSetEntryAction
import common.UserAvatar as Avatar
import com.galbelia.app.datos.Contacto

/** Contact item with a trailing slot; contacts without a user are skipped. */
fun contactListContent(
    contactos: ArrayList<Contacto>,
    seleccion: SnapshotStateList<String>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val contacto = contactos[index]
    val usuarioUuid = contacto.usuarioUuid
    if (usuarioUuid != null) {
        val trailing: @Composable () -> Unit = ContactTrailingContent(1, usuarioUuid, seleccion)
        // The click action is remembered per selection list and user id, so recomposition reuses
        // it until either of them changes.
        val onClick = remember(seleccion, usuarioUuid) { SelectionToggle(seleccion, usuarioUuid, 1) }
        ContactRow(contacto, trailing, onClick)
    }
}

/** Selectable contact row with avatar, name and checkbox; contacts without a user are skipped. */
fun contactPickerContent(
    contactos: List<Contacto>,
    seleccion: SnapshotStateList<String>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val contacto = contactos[index]
    val usuarioUuid = contacto.usuarioUuid
    if (usuarioUuid != null) {
        // This is the same SelectionToggle under an alias. It is remembered by user id only, so a
        // new action is built when the row at this index shows another user.
        val onClick = remember(usuarioUuid) { SetToggleAction(seleccion, usuarioUuid, 3) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 20.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Avatar(contacto.avatarUuid, contacto.nombreMostrar, 40)
            Spacer(Modifier.width(12.dp))
            // Weight 1 gives the name all the width left between the avatar and the checkbox,
            // which pushes the checkbox to the row's end.
            Text(contacto.nombreMostrar, Modifier.weight(1f))
            // Reading the snapshot list during composition makes this row recompose when its id is
            // added or removed.
            val marcado = seleccion.contains(usuarioUuid)
            // Checkbox changes use a separate action from the row click, also remembered per user
            // id.
            val onCheckedChange = remember(usuarioUuid) { ToggleSetEntryAction(seleccion, usuarioUuid, 2) }
            Checkbox(checked = marcado, onCheckedChange = onCheckedChange)
        }
    }
}
