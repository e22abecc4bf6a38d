package app.widgets

import app.chat.ui.inviteLinkDialog

/** Runs [inviteLinkDialog] again with the same arguments when its recompose scope is invalidated. */
class InviteRestart(
    private val token: String,
    private val groupName: String,
    private val content: jg.a_2,
    private val changed: Int,
) : jg.p_2 {
    override fun invoke(composer: Any?, force: Any?): Any {
        inviteLinkDialog(token, groupName, content, composer as o2.r_2, o2.y_2.G(changed or 1))
        return Unit
    }
}
