/*
 * Runs API requests tied to viewModel.chatId. Methods that take an Api only build the call for a
 * caller to run. The others run the call through CoroutineRunner.callApi, drop any failure with
 * runCatching, and some write their result into viewModel.uiState. watchEscribiendo loops until
 * its coroutine is cancelled.
 */
package app.chat.ui

import app.support2.CoroutineRunner
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.ChatDetalle
import com.galbelia.app.datos.Ok
import kotlinx.coroutines.delay

/**
 * Coroutine bodies for ChatViewModel's API calls on the current chat.
 */
class ChatFetchTask(
    private val viewModel: ChatViewModel,
) {
    suspend fun fetchChat(api: Api): ChatDetalle = api.chat(viewModel.chatId)

    suspend fun fetchMensajes(api: Api) = api.mensajes(viewModel.chatId, null, 50)

    suspend fun fetchCuentaChat(api: Api) =
        api.cuentaChat(viewModel.chatId)

    // Reports typing to the server; failures are ignored.
    suspend fun sendEscribiendo() {
        // The result is dropped, and any exception from the call is caught here, so callers never
        // see a failure.
        runCatching {
            CoroutineRunner.callApi { api -> api.escribiendo(viewModel.chatId) }
        }
    }

    suspend fun fetchLeerChat(api: Api): Ok =
        api.leerChat(viewModel.chatId, emptyMap())

    /**
     * Same request as fetchLeerChat, but it runs the call itself and drops both the result and any
     * failure.
     */
    suspend fun leerChatSafe() {
        runCatching {
            CoroutineRunner.callApi { api -> api.leerChat(viewModel.chatId, emptyMap()) }
        }
    }

    suspend fun loadDetalle() {
        // A failed call gives null and leaves the state unchanged, so the last loaded detalle
        // stays in place.
        val d = runCatching {
            CoroutineRunner.callApi { api -> api.chat(viewModel.chatId) }
        }.getOrNull()
        if (d != null) {
            viewModel.uiState.value = viewModel.uiState.value.copy(detalle = d)
        }
    }

    /**
     * Same request as fetchMensajes, but with 30 in place of 50.
     */
    suspend fun fetchMensajesPage(api: Api) =
        api.mensajes(viewModel.chatId, null, 30)

    suspend fun vaciarChat(api: Api) = api.vaciarChat(viewModel.chatId)

    // Polls who is typing every 3 seconds and updates the state when it changes.
    suspend fun watchEscribiendo() {
        while (true) {
            // The wait comes first, so the first poll happens 3 seconds after start.
            delay(3000)
            val result = runCatching {
                CoroutineRunner.callApi { api -> api.quienEscribe(viewModel.chatId) }
            }.getOrNull() ?: continue
            // A null list counts as empty, so it compares equal to an empty current state.
            val escribiendo = result.escribiendo ?: emptyList()
            val current = viewModel.uiState.value.escribiendo
            // The state is written only when the list content differs, so an unchanged list causes
            // no new emission.
            if (escribiendo != current) {
                viewModel.uiState.value = viewModel.uiState.value.copy(escribiendo = escribiendo)
            }
        }
    }
}
