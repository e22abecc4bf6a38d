package app.chat.ui

import app.support2.CoroutineRunner
import com.galbelia.app.datos.Pagina

private suspend fun loadChatPage(modelo: ChatViewModel, chatId: Long) {
    val pendiente = modelo.sendQueue

    // The sendQueue lock is held for the whole load and released in finally, so a failed fetch
    // still frees it.
    pendiente.lock()
    try {
        val pagina = CoroutineRunner.execute(accountChatLoader(modelo, chatId)) as Pagina
        // Null page data is treated as an empty list.
        modelo.messages = ChatViewModel.mergeMessages(modelo.messages, pagina.data ?: emptyList(), false)
        // hayMas stays true only while the page returns a cursor.
        modelo.uiState.value = modelo.uiState.value.copy(hayMas = pagina.cursor != null)
        modelo.refreshPending(false)
        modelo.notifyNewMessages(pagina.data ?: emptyList())
    } catch (exception: Exception) {
        modelo.uiState.value = modelo.uiState.value.copy(cargando = false, error = CoroutineRunner.describeError(exception))
    } finally {
        pendiente.unlock(null)
    }
}
