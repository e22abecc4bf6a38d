package app.chat.ui

import com.galbelia.app.datos.Api
import com.galbelia.app.datos.CuentaChatRespuesta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.support2.CoroutineRunner

/** Espera [chatId] ms (si es positivo), pide la cuenta del chat y la publica en el estado de [viewState]. */
class AccountChatLoader(
    private val chatId: Long,
    private val viewState: ChatViewModel
) {

    suspend fun load(scope: CoroutineScope) {
        // A chatId of zero or less skips the wait; any positive value is used directly as
        // milliseconds.
        if (chatId > 0L) delay(chatId)

        // A failed fetch or a result of another type is swallowed, so the current state is left as
        // it was.
        runCatching {
            val accountResponse: CuentaChatRespuesta = CoroutineRunner.callApi { api -> ChatFetchTask(viewState).fetchCuentaChat(api) }
            accountResponse.cuenta
        }.onSuccess {
            // copy changes only the account and keeps every other field of the UI state.
            viewState.uiState.value = viewState.uiState.value.copy(cuenta = it)
        }
    }

    /** Pide los mensajes del chat de [viewState] con [chatId], en lotes de 50. */
    suspend fun loadMessages(api: Api) = api.mensajes(viewState.chatId, chatId, 50)
}
