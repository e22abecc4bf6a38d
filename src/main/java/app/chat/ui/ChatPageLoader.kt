/*
 * Loads an earlier page of messages into a ChatViewModel while holding the model's mutex. The page
 * is merged into the message list, and hayMas records whether a cursor came back. New messages are
 * announced, and any failure is written into uiState as an error with cargando cleared.
 */
package app.chat.ui

import app.support2.CoroutineRunner
import com.galbelia.app.datos.Pagina

private suspend fun loadChatPage(modelo: ChatViewModel, chatId: Long) {
    val pendiente = modelo.mutex

    pendiente.lock()
    try {
        val pagina = CoroutineRunner.execute(AccountChatLoader(chatId, modelo)::loadMessages)
        modelo.messages = ChatViewModel.mergeMessages(modelo.messages, pagina.data ?: emptyList(), false)
        modelo.uiState.value = modelo.uiState.value.copy(hayMas = pagina.cursor != null)
        modelo.refreshPending(false)
        modelo.notifyNewMessages(pagina.data ?: emptyList())
    } catch (exception: Exception) {
        modelo.uiState.value = modelo.uiState.value.copy(cargando = false, error = CoroutineRunner.describeError(exception))
    } finally {
        // The mutex is released on success and on failure alike, so a failed load cannot block
        // later ones.
        pendiente.unlock(null)
    }
}

/** The coroutine ChatFlowCollector launches near the end of the list: the page before [chatId]. */
class ChatPageLoader(
    private val modelo: ChatViewModel,
    private val chatId: Long,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadChatPage(modelo, chatId)
}
