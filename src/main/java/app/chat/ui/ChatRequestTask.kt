package app.chat.ui

import nav.Starred

/**
 * A chat options row's navigation, written from its call in ChatSectionsLambda: kind 2 (the
 * "Mensajes destacados" row) opens the starred messages of chat [chatId].
 */
class ChatRequestTask(
    private val navigator: w6.v_2,
    private val chatId: String,
    private val kind: Int,
) : jg.a_2 {
    override fun invoke(): Any {
        navigator.C(Starred(chatId))
        return Unit
    }
}
