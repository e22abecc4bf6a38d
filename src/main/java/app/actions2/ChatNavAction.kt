package app.actions2

import app.ui3.Multimedia
import com.galbelia.app.datos.ChatInfo

/**
 * A chat options row's navigation, written from its call in ChatSectionsLambda: kind 14 (the
 * "Multimedia, enlaces y documentos" row) opens the media of chat [chatId], titled with the
 * chat's title from [info].
 */
class ChatNavAction(
    private val navigator: w6.v_2,
    private val chatId: String,
    private val info: ChatInfo?,
    private val kind: Int,
) : jg.a_2 {
    override fun invoke(): Any {
        navigator.C(Multimedia(chatId, info?.titulo))
        return Unit
    }
}
