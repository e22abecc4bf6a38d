/*
 * Wraps Api calls as suspend extension functions, turning nullable ids into an empty string and
 * building the fixed request maps each endpoint receives. Two helpers run a call through
 * CoroutineRunner.run inside runCatching, so the caller gets neither its result nor its failure.
 */
package app.call

import com.galbelia.app.datos.Api
import kotlinx.coroutines.CoroutineScope
import app.support2.CoroutineRunner

/**
 * Llamadas suspend a la [Api], usadas como lambdas con la [Api] como receptor.
 */
internal suspend fun Api.callColgar(id: String) = colgar(id)

/** Cuelga a través de [CoroutineRunner]; cualquier error se ignora. */
internal suspend fun CoroutineScope.callColgarSafely(id: String) {
    // runCatching catches every Throwable from the runner, so the outcome is discarded.
    runCatching { CoroutineRunner.run { callColgar(id) } }
}

internal suspend fun Api.callUnirse(id: String) = unirse(id)

/**
 * A null id is sent as an empty string, and the decision is always the fixed value confirmar.
 */
internal suspend fun Api.callResponderAnotacion(id: String?) = responderAnotacion(
    id ?: "",
    mapOf("decision" to "confirmar")
)

/**
 * Both variants call the same cobroLlego method and differ only in the llego flag.
 */
internal suspend fun Api.callCobroLlegoTrue(id: String?) = cobroLlego(id ?: "", mapOf("llego" to true))
internal suspend fun Api.callCobroLlegoFalse(id: String?) = cobroLlego(id ?: "", mapOf("llego" to false))

/**
 * A null token is still put into the map, and tipo is always general.
 */
internal suspend fun Api.callRegistrarPush(token: String?) = registrarPush(mapOf("token" to token, "tipo" to "general"))

internal suspend fun Api.callTimbrando(id: String) = timbrando(id)

/** Avisa que está timbrando a través de [CoroutineRunner]; cualquier error se ignora. */
internal suspend fun CoroutineScope.callTimbrandoSafely(id: String) {
    runCatching { CoroutineRunner.run { callTimbrando(id) } }
}

internal suspend fun Api.callConstanciaAcuerdo(id: String) = constanciaAcuerdo(id)

internal suspend fun Api.callRetoCotizacion(id: String) = retoCotizacion(id)

internal suspend fun Api.callRetoLiberacion(id: String) = retoLiberacion(id)

internal suspend fun Api.callAcuerdo(id: String) = acuerdo(id)

internal suspend fun Api.callDisputa(id: String) = disputa(id)

internal suspend fun Api.callDesistirDisputa(id: String) = desistirDisputa(id)

internal suspend fun Api.callDesbloquear(id: String) = desbloquear(id)

internal suspend fun Api.callExcepciones(id: String) = excepciones(id)

/**
 * Only the tipo key is sent in the request map.
 */
internal suspend fun Api.callFijarLlaveBreb(tipo: String) = fijarLlaveBreb(mapOf("tipo" to tipo))
