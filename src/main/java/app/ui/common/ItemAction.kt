package app.ui.common

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui3.Conversation
import app.ui3.SendRequest
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.DestinoGasto
import com.galbelia.app.datos.PreviaInvitacion

/**
 * A row's click, written from its calls (ChatLambda): kind 4 (a person in the spending summary)
 * opens the send screen to that person, as ItemRenderer's recent people do; kind 12 ("Abrir el
 * chat" on an invitation already joined) opens the group's chat; kind 15 (a selected contact's
 * chip in the group form) takes the contact out of the selection.
 */
class ItemAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            4 -> (second as w6.v_2).C(SendRequest((first as DestinoGasto).torokey))
            12 -> (first as PreviaInvitacion).chatUuid?.let { (second as w6.v_2).C(Conversation(it)) }
            15 -> (first as SnapshotStateList<String>).remove((second as Contacto).usuarioUuid)
            else -> throw IllegalStateException("ItemAction kind $kind is not known")
        }
    }
}
