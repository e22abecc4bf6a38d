package app.chat.ui

import androidx.compose.runtime.MutableState
import app.ui3.Conversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * "Chat" on a person's header: opens (or finds) the direct chat with [uuid] (POST chats/direct,
 * [busy] set while it runs) and navigates to it; [error] gets a message when no chat comes back.
 * Written from its call in PerfilSectionsLambda (which names it OpenChatAction, a name the app's
 * ChatInfo action already has).
 */
class DirectChatAction(
    private val uuid: String,
    private val navigator: w6.v_2,
    private val scope: CoroutineScope,
    private val busy: MutableState<*>,
    private val error: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch {
            val chat = startChat(busy as MutableState<Boolean>, uuid)
            if (chat == null) {
                (error as MutableState<Any?>).value = "No se pudo abrir el chat"
            } else {
                navigator.C(Conversation(chat))
            }
        }
    }
}
