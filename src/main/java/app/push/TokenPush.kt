package app.push

import app.call.callRegistrarPush
import app.chat.AppState
import app.support2.apiCall
import kotlinx.coroutines.launch

/** El token de Firebase Cloud Messaging de este dispositivo, registrado en el servidor. */
object TokenPush {
    /**
     * Registra [token] en el servidor cuando hay sesión y no es el último registrado (el
     * "token_push" guardado en la sesión); una vez registrado, lo guarda. Un token nulo sin valor
     * guardado no lanza nada.
     */
    fun syncPushToken(token: String?) {
        val session = AppState.session()
        if (session.isLoggedIn() && session.prefs.getString("token_push", null) != token) {
            AppState.scope.launch {
                runCatching { apiCall { callRegistrarPush(token) } }
                    .onSuccess { session.write("token_push", token) }
            }
        }
    }
}
