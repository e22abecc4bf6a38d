/*
 * Each top-level extension turns one identifier into a single Api call and returns what that call
 * yields. The identifier is either passed straight through or wrapped in a one-entry map under a
 * fixed key such as usuario_uuid or expediente_uuid. The functions share no state and need no call
 * order. The two rechazarSilencioso variants get their Api from CoroutineRunner.withApi and return
 * nothing.
 */
package app.ledger.ui

import app.support2.CoroutineRunner
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Ok
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend wrappers that each send one [Api] request for a single identifier
 * and return the request's result.
 */

// -- Chat / contactos
suspend fun Api.chatDirectoUsuario(uuid: String) = chatDirecto(mapOf("usuario_uuid" to uuid))
suspend fun Api.cuentaCon(uuid: String) = cuentaCon(uuid)
suspend fun Api.constanciaCuaderno(uuid: String) = constanciaCuaderno(uuid)
/**
 * Builds the same request as chatDirectoUsuario; the two bodies are identical.
 */
suspend fun Api.chatDirectoUsuario2(uuid: String) = chatDirecto(mapOf("usuario_uuid" to uuid))
/**
 * Passes null as the second argument, so callers supply only the identifier.
 */
suspend fun Api.reporteCuaderno(uuid: String) = reporteCuaderno(uuid, null)

// -- Estados / status
suspend fun Api.eliminarEstado(uuid: String) = eliminarEstado(uuid)
/**
 * The second argument is fixed, so every call sends the same value alongside uuid.
 */
suspend fun Api.verEstado(uuid: String) = verEstado(uuid, xf.s_2.P)
suspend fun Api.vistasEstado(uuid: String) = vistasEstado(uuid)
suspend fun Api.vistasEstado2(uuid: String) = vistasEstado(uuid)

// -- KYC (identity)
suspend fun Api.enviarKycAsistido(expUuid: String) =
    enviarKycAsistido(mapOf("expediente_uuid" to expUuid))
suspend fun Api.iniciarVida(expUuid: String) =
    iniciarVida(mapOf("expediente_uuid" to expUuid))
suspend fun Api.enviarKyc(expUuid: String) =
    enviarKyc(mapOf("expediente_uuid" to expUuid))
suspend fun Api.reiniciarKyc(expUuid: String) =
    reiniciarKyc(mapOf("expediente_uuid" to expUuid))

// -- Politicas
suspend fun Api.decidirPolitica(uuid: String) {
    // The block body makes this return Unit rather than the call's result. The decision is always
    // "aceptado", so this wrapper never sends any other choice.
    decidirPolitica(mapOf("politica_uuid" to uuid, "decision" to "aceptado"))
}

// -- Llamadas / push tokens
suspend fun Api.ocultarLlamada(uuid: String) =
    ocultarLlamada(uuid)
suspend fun Api.revocarPush(token: String) =
    revocarPush(mapOf("token" to token))

// -- Misc / media
suspend fun Api.articulo(arg: String) = articulo(arg)
suspend fun Api.ayuda(arg: String) = ayuda(arg)
suspend fun Api.articulo2(arg: String) = articulo(arg)
suspend fun Api.ticket(arg: String) = ticket(arg)
suspend fun Api.ticket2(arg: String) = ticket(arg)
/**
 * A null arg is sent as an empty string, so callers can pass nullable values.
 */
suspend fun Api.rechazarWeb(arg: String?) =
    rechazarWeb(arg ?: "")
suspend fun Api.timbrando(arg: String) = timbrando(arg)

// -- Push tokens
suspend fun Api.revocarPush2(token: String) =
    revocarPush(mapOf("token" to token))

// -- Llamadas
suspend fun Api.llamada(arg: String) =
    llamada(arg)
suspend fun Api.contestar(arg: String) =
    contestar(arg)
suspend fun Api.rechazar(arg: String) =
    rechazar(arg)

// -- Rejections run through CoroutineRunner; any failure is ignored
suspend fun CoroutineScope.rechazarSilencioso(arg: String) {
    try {
        // Declaring ok as Ok fixes the type the withApi block must produce, and the value is then
        // dropped.
        val ok: Ok = CoroutineRunner.withApi { api -> api.rechazar(arg) }
    } catch (e: Throwable) {
    }
}

suspend fun Api.rechazar2(arg: String) =
    rechazar(arg)

suspend fun CoroutineScope.rechazarSilencioso2(arg: String) {
    try {
        val ok: Ok = CoroutineRunner.withApi { api -> api.rechazar(arg) }
    } catch (e: Throwable) {
    }
}
