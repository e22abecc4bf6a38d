package actions

import app.chat.ui.ChatViewModel
import app.support2.ChatStore
import com.galbelia.app.datos.Mensaje
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Keeps the messages the chat has just received in the local cache of [viewModel]'s chat, so the
 * chat opens with them next time. ChatViewModel runs it on Dispatchers.IO (kind 1).
 */
class NewMessagesTask(
    private val viewModel: ChatViewModel,
    private val mensajes: List<Mensaje>,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ChatStore.saveMessages(viewModel.chatId, mensajes)
    }
}
