/*
 * Flips either the fijado or the archivado flag of chat, reports it to onUpdate as a one-entry
 * map, then calls onDone.
 */
package app.chat.ui

import com.galbelia.app.datos.ChatResumen
import java.util.Collections

class ChatToggleAction(
    val onUpdate: (Map<String, Boolean>) -> Unit,
    val chat: ChatResumen,
    val onDone: () -> Unit,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // A null fijado counts as not set, so null or false sends true and true sends
                // false.
                onUpdate(Collections.singletonMap("fijado", chat.fijado != true))
                onDone()
            }

            else -> {
                onUpdate(Collections.singletonMap("archivado", chat.archivado != true))
                onDone()
            }
        }
    }

}
