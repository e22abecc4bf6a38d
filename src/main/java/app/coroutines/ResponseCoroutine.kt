package app.coroutines

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ledger.ui.ParaResponder
import app.support2.ApiCaller
import app.support2.errorMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Answers an entry the other person wrote in the ledger (POST ledger/entries/{uuid}/respond) with
 * [decision] ("confirmar" or "rechazar") and the typed reason, then calls [onDone]. A failure
 * leaves its message in [error]; [enviando] is cleared either way. Built as the decompiled caller
 * (ConfirmRejectAction) does, with a continuation slot it never reads back.
 */
class ResponseCoroutine(
    private val decision: String,
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val onDone: () -> Any?,
    private val error: MutableState<String?>,
    private val paraResponder: ParaResponder,
    private val motivo: MutableState<String>,
    private val enviando: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            ApiCaller.call {
                it.responderAnotacion(paraResponder.uuid, mapOf("decision" to decision, "motivo" to motivo.value.trim().ifBlank { null }))
            }
            onDone()
        } catch (e: Exception) {
            error.value = errorMessage(e)
        } finally {
            enviando.value = false
        }
    }
}
