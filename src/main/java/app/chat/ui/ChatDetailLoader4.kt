/*
 * Fetches one kind of chat-related record for an id and writes it into a Compose state.
 * ChatDetailLoader4 stores the kind, key and state and, when invoked, hands them to
 * loadChatDetail. That function picks the request by kind, runs it through CoroutineRunner.execute
 * and casts the result to the expected type before publishing it.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import app.ui.screens.ApiCall as apiCall
import app.kyc.documentTypes
import app.kycapi.apiCallCoroutine
import app.support2.CoroutineRunner
import com.galbelia.app.datos.ChatDetalle
import com.galbelia.app.datos.Invitacion
import com.galbelia.app.datos.KycRespuesta
import com.galbelia.app.datos.SesionVida

/**
 * Variants 0 to 3 each have their own request; any other value, negative ones included, takes the
 * else branch. If a result has another type, the cast throws before salida is written, so the
 * state keeps its previous value.
 */
private suspend fun loadChatDetail(variant: Int, chatId: String, salida: MutableState<Any?>) {
    when (variant) {
        0 -> {
            val detalle = CoroutineRunner.execute(apiCall(21, chatId)) as ChatDetalle
            salida.value = detalle
        }    
        1 -> {
            val invitacion = CoroutineRunner.execute(apiCall(23, chatId)) as Invitacion
            salida.value = invitacion
        }
        2 -> {
            val estado = CoroutineRunner.execute(apiCallCoroutine(9, chatId)) as KycRespuesta
            // Value read and discarded
            documentTypes
            salida.value = estado
        }
        3 -> {
            val sesion = CoroutineRunner.execute(apiCallCoroutine(10, chatId)) as SesionVida
            // Value read and discarded
            documentTypes
            salida.value = sesion
        }
        else -> {
            val historial = CoroutineRunner.execute(apiCallCoroutine(11, chatId)) as KycRespuesta
            // Value read and discarded
            documentTypes
            salida.value = historial
        }
    }    
}

/** The loader ActionSwitchLambda builds as `ChatDetailLoader4(kind, completion, key, state)`: loadChatDetail's [kind] for [key], its answer into [state]. */
class ChatDetailLoader4(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val key: String,
    private val state: MutableState<*>,
) : suspend () -> Unit {
    /**
     * The state is held as MutableState<*>, so it must be cast to MutableState<Any?> before it can
     * be written; this cast is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() = loadChatDetail(kind, key, state as MutableState<Any?>)
}
