package app.chat.ui

import androidx.compose.runtime.MutableState
import app.support2.apiCall
import app.support2.errorMessage
import com.galbelia.app.datos.ChatResumen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A chat-list row's flag change (ChatFlagToggle: "archivado" or "fijado"), as ChatItemAction makes
 * it: the server keeps [cambio] for the row's chat (Api.configurarChat), then the list is loaded
 * again (fetchChatsPage) with the list's own states, in its order: [archived] which list is shown,
 * [chats] the rows, then its [error] text, [cursor], [loading] and [refreshing]. A refusal shows
 * its text in [error].
 */
@Suppress("UNCHECKED_CAST")
fun openChat(
    scope: CoroutineScope,
    archived: MutableState<Boolean>,
    chats: MutableList<ChatResumen>,
    error: MutableState<*>,
    cursor: MutableState<*>,
    loading: MutableState<*>,
    refreshing: MutableState<*>,
    resumen: ChatResumen,
    cambio: Map<String, Any?>,
) {
    val uuid = resumen.chatUuid ?: return
    scope.launch {
        try {
            apiCall { it.configurarChat(uuid, cambio) }
            fetchChatsPage(archived, chats, error as MutableState<String?>, cursor as MutableState<String?>,
                loading as MutableState<Boolean>, refreshing as MutableState<Boolean>)
        } catch (e: Exception) {
            (error as MutableState<String?>).value = errorMessage(e)
        }
    }
}
