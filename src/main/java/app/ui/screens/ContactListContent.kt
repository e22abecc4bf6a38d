package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import app.chat.ui.ContactRow
import app.ui.contactPickerContent
import app.ui3.Usuario
import com.galbelia.app.datos.Contacto

/**
 * A lazy list of [contactos]. [kind] 21 is the picker (app.ui.contactPickerContent: a check per
 * contact, [target] the SnapshotStateList of picked user uuids); any other kind lists the contacts
 * and a tap opens the person's profile on [target], the navigator (contacts without a user are not
 * tappable).
 */
class ContactListContent(
    private val kind: Int,
    private val contactos: List<Contacto>,
    private val target: Any?,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazy: LazyListScope) {
        if (kind == 21) {
            val row = contactPickerContent(contactos, target as SnapshotStateList<String>)
            lazy.items(contactos.size) { index -> row(index) }
        } else {
            val navigator = target as NavController
            lazy.items(contactos.size) { index ->
                val contacto = contactos[index]
                val uuid = contacto.usuarioUuid
                ContactRow(contacto, null, if (uuid != null) ({ navigator.navigate(Usuario(uuid)) }) else null)
            }
        }
    }
}
