package app.members

import app.chat.ui.addParticipants

/**
 * Restart lambda of the add-participants dialog: runs [addParticipants] again with the same
 * arguments when its recompose scope is invalidated. [kind] is the case of the merged class that
 * callers name; 8 is that dialog.
 */
class ChatActionWithArg3(
    private val selected: Set<*>,
    private val onDismiss: jg.a_2,
    private val onConfirm: jg.l_2,
    private val changed: Int,
    private val kind: Int,
) : jg.p_2 {
    override fun invoke(composer: Any?, force: Any?): Any {
        when (kind) {
            8 -> addParticipants(selected, onDismiss, onConfirm, composer as o2.r_2, o2.y_2.G(changed or 1))
        }
        return Unit
    }
}
