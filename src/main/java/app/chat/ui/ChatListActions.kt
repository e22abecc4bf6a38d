package app.chat.ui

import androidx.compose.runtime.MutableState
import app.support2.apiCall
import app.support2.errorMessage
import app.ui3.Conversation
import com.galbelia.app.datos.ChatResumen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A chat-list row's tap (kind 1): opens the row's chat. Written from its call in ChatItemLambda. */
class ResumenNavAction(
    private val resumen: ChatResumen,
    private val navigator: w6.v_2,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        resumen.chatUuid?.let { navigator.C(Conversation(it)) }
    }
}

/**
 * A chat-list row's two actions, written from their calls in ChatItemLambda: kind 0 archives the chat
 * (or brings it back from the archived chats), any other kind pins or unpins it, as ChatToggleAction's
 * and ChatFlagToggle's kinds toggle "archivado" and "fijado". The server keeps the flag
 * (Api.configurarChat); then the list is loaded again (fetchChatsPage) with the list's own states,
 * as ClearChatCoroutine's variant 3 reloads it: [archived] which list is shown, [chats] the rows, and
 * [error], [cursor], [loading] and [refreshing]. A refusal shows its text in [error].
 */
@Suppress("UNCHECKED_CAST")
class ChatItemAction(
    private val resumen: ChatResumen,
    private val scope: CoroutineScope,
    private val archived: MutableState<*>,
    private val chats: y2.p_2<*>,
    private val error: MutableState<*>,
    private val cursor: MutableState<*>,
    private val loading: MutableState<*>,
    private val refreshing: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val uuid = resumen.chatUuid ?: return
        val cambio = if (kind == 0) mapOf("archivado" to (resumen.archivado != true)) else mapOf("fijado" to (resumen.fijado != true))
        scope.launch {
            try {
                apiCall { it.configurarChat(uuid, cambio) }
                fetchChatsPage(archived as MutableState<Boolean>, chats as MutableList<ChatResumen>, error as MutableState<String?>,
                    cursor as MutableState<String?>, loading as MutableState<Boolean>, refreshing as MutableState<Boolean>)
            } catch (e: Exception) {
                (error as MutableState<String?>).value = errorMessage(e)
            }
        }
    }
}
