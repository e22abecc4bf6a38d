package app.ui

import androidx.compose.runtime.MutableState
import app.support2.apiCall as callApi
import app.support2.errorMessage
import com.galbelia.app.datos.Ok
import com.galbelia.app.datos.RespuestaEstado
import kotlinx.coroutines.CoroutineScope

/** Sends a reaction to a status; only a successful call is reported in [status]. */
fun sendReaction(
    estadoUuid: String,
    valor: String,
    status: MutableState<String>
): suspend CoroutineScope.() -> Unit = {
    runCatching<Ok> {
        // Failures are dropped by runCatching, so status keeps its previous text when the call
        // throws.
        callApi { verEstado(estadoUuid, mapOf("reaccion" to valor)) }
    }.onSuccess { status.value = "Reaccion enviada" }
}

/** Replies to a status by chat and reports success or the error message in [status]. */
fun replyToStatus(
    estadoUuid: String,
    valor: String,
    status: MutableState<String>
): suspend CoroutineScope.() -> Unit = {
    runCatching<RespuestaEstado> {
        // Unlike sendReaction, a failure here overwrites status with errorMessage(it).
        callApi { responderEstado(estadoUuid, mapOf("contenido" to valor)) }
    }.onSuccess { status.value = "Respuesta enviada por chat" }
        .onFailure { status.value = errorMessage(it) }
}
