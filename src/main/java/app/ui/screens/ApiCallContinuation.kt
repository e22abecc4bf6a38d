/*
 * Maps a numeric case to one Api request built from two string arguments, and runs it when the
 * object is invoked as a suspend function of Api. Most cases send arg2 under a single map key,
 * with arg1 as the identifier.
 */
package app.ui.screens

import com.galbelia.app.datos.Api

// Llamadas a la API lanzadas dentro de una corrutina; caseIndex elige cuál se hace.
class ApiCallContinuation(
    private val arg1: String?,
    private val arg2: String,
    private val caseIndex: Int,
) : suspend (Api) -> Any? {
    /** The coroutine-lambda form its callers build (`ApiCallContinuation(arg1, arg2, null, index)`); the continuation is not kept. */
    constructor(arg1: String?, arg2: String, completion: kotlin.coroutines.Continuation<*>?, caseIndex: Int) : this(arg1, arg2, caseIndex)

    /**
     * Returns whatever the chosen Api call returns, and any caseIndex above 10 or below 0 ends in
     * mensajeDisputa. The cases that use arg1!! throw NullPointerException when arg1 is null.
     */
    override suspend fun invoke(api: Api): Any? {
        return when (caseIndex) {
            0 -> api.actualizarProgramado(arg1!!, mapOf("accion" to arg2))
            1 -> api.cancelarPago(arg1!!, mapOf("accion" to arg2))
            2 -> api.completarPagoPreparado(arg1!!, mapOf("operacion_uuid" to arg2))
            3 -> api.completarPagoPreparado(arg1!!, mapOf("operacion_uuid" to arg2))
            4 -> api.programadoEjecutado(arg1!!, mapOf("operacion_uuid" to arg2))
            5 -> api.programadoEjecutado(arg1!!, mapOf("operacion_uuid" to arg2))
            // Here arg1 may be null and goes into the map as it is, and bloquear is always true.
            6 -> api.denunciar(
                mapOf("usuario_uuid" to arg1, "motivo" to arg2, "bloquear" to true),
            )
            7 -> api.retirarMiembro(arg1!!, arg2)
            8 -> api.verEstado(arg1!!, mapOf("reaccion" to arg2))
            9 -> api.responderEstado(arg1!!, mapOf("contenido" to arg2))
            // The motivo keeps at most 300 characters, so a 450-character arg2 sends only its
            // first 300.
            10 -> api.responderAnotacion(
                arg1.orEmpty(),
                mapOf("decision" to "rechazar", "motivo" to arg2.take(300)),
            )
            else -> api.mensajeDisputa(arg1!!, mapOf("mensaje" to arg2))
        }
    }
}
