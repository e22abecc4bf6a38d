/*
 * Suspend helpers that act on one chat message or chat and then update a ChatViewModel. Each call
 * goes to the remote API through CoroutineRunner first, so the local messages, the stored rows and
 * the filter text change only after that call returns. Most of them end by setting a short status
 * text with setFilter.
 */
package app.chat.ui

import android.database.sqlite.SQLiteDatabase
import androidx.compose.runtime.MutableState
import app.chat.AppState
import app.chat.CipherUtil
import app.support2.ChatStore
import app.support2.CoroutineRunner
import com.galbelia.app.datos.CobroRespuesta
import com.galbelia.app.datos.Mensaje

suspend fun confirmPayment(chat: ChatViewModel, message: Mensaje, paid: Boolean) {
    val response: CobroRespuesta = CoroutineRunner.callApi { api -> cobroLlego(api, message, paid) }
    // When the response carries a message, only that message is added. Otherwise the whole chat is
    // reloaded.
    response.mensaje?.let { ChatViewModel.addMessage(chat, it) } ?: chat.refresh()
    chat.watchAccounts(0L)
    chat.setFilter(if (paid) "Listo: qued\u00f3 como pagado" else "Le avisamos que todav\u00eda no le llega")
}

suspend fun toggleFeatured(chat: ChatViewModel, message: Mensaje, featured: Boolean) {
    CoroutineRunner.callApi { api -> destacar(api, message, featured) }
    // The local copy is built from the passed message with only destacado changed, not from
    // anything the server returns.
    ChatViewModel.addMessage(chat, message.copy(destacado = featured))
    chat.setFilter(if (featured) "Mensaje destacado" else "Ya no esta destacado")
}

suspend fun removeMessage(chat: ChatViewModel, message: Mensaje, deleteAttachments: Boolean) {
    CoroutineRunner.callApi { api -> eliminarMensaje(api, message, deleteAttachments) }
    // With deleteAttachments the chat is reloaded. Otherwise the message is dropped from the
    // in-memory list and from the local "mensajes" table by uuid.
    if (deleteAttachments) chat.refresh() else {
        chat.messages = chat.messages.filterNot { it.uuid == message.uuid }
        // No row is deleted when the message uuid or the session account id is null.
        message.uuid?.let { messageUuid -> AppState.session.accountId()?.let { account ->
            // The local store is only opened while the cipher key is loaded
            val database: SQLiteDatabase? = if (CipherUtil.key != null) runCatching { ChatStore.openHelper?.writableDatabase }.getOrNull() else null
            // If opening the database throws, runCatching yields null and the delete is skipped.
            database?.delete("mensajes", "cuenta = ? AND uuid = ?", arrayOf(account, messageUuid))
        } }
        chat.refreshPending(null)
    }
}

suspend fun clearCodes(chatUuid: String, working: MutableState<Boolean>, revokePrevious: Boolean) {
    // The two branches differ only in the first argument passed to ContactActionsContinuation.
    if (revokePrevious) CoroutineRunner.run(ContactActionsContinuation(2, null, chatUuid, working)) else CoroutineRunner.run(ContactActionsContinuation(3, null, chatUuid, working))
}
