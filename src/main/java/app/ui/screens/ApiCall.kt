/*
 * Wraps one suspending Api call, chosen by an index, as a plain suspend (Api) -> Any? value to run
 * later against an Api instance; the string argument becomes the call's path argument or the
 * usuario_uuid entry of a request map.
 */
package app.ui.screens

import com.galbelia.app.datos.Api

// Ejecuta contra Api la llamada elegida por callIndex con el argumento dado.
class ApiCall(private val callIndex: Int, private val argument: String) : suspend (Api) -> Any? {
    /** The coroutine-lambda form its callers build (`ApiCall(index, argument, null)`); the continuation is not kept. */
    constructor(callIndex: Int, argument: String, completion: kotlin.coroutines.Continuation<*>?) : this(callIndex, argument)

    /**
     * Nothing is caught here, so any exception from an Api call reaches whoever invokes this.
     */
    override suspend operator fun invoke(api: Api): Any? = when (callIndex) {
        0 -> api.chat(argument)
        1 -> api.aceptarPago(argument)
        2 -> api.operacion(argument)
        3 -> api.cancelarPagoPreparado(argument)
        4 -> api.retoCotizacion(argument)
        5 -> api.retoCotizacion(argument)
        6 -> api.cancelarRetiro(argument)
        7 -> api.previaInvitacion(argument)
        8 -> api.unirseInvitacion(argument)
        9 -> api.eliminarChat(argument)
        10 -> api.chatDirecto(mapOf("usuario_uuid" to argument))
        // Unit.also runs the call only for its effect and returns Unit, so indices 11, 13 and 14
        // yield Unit whatever the Api method returns.
        11 -> Unit.also { api.desbloquear(argument) }
        12 -> api.bloquear(mapOf("usuario_uuid" to argument))
        13 -> Unit.also { api.eliminarContacto(argument) }
        14 -> Unit.also { api.agregarContacto(mapOf("usuario_uuid" to argument)) }
        15 -> api.chatDirecto(mapOf("usuario_uuid" to argument))
        16 -> api.verUsuario(argument)
        17 -> api.revisarDatosPago(argument)
        18 -> api.multimedia(argument, "media")
        19 -> api.chatDirecto(mapOf("usuario_uuid" to argument))
        20 -> api.retirarMiembro(argument, "me")
        21 -> api.actualizarGrupo(argument, mapOf("quitar_foto" to true))
        22 -> api.chat(argument)
        23 -> api.invitacion(argument)
        24 -> api.revocarInvitacion(argument)
        25 -> api.revocarInvitacion(argument)
        26 -> api.multimedia(argument, "media")
        27 -> api.mensajes(argument, null, 50)
        // Any index not listed, such as -1 or 29, falls to else and calls chatDirecto, as 10, 15
        // and 19 do.
        28 -> api.verCarne(argument)
        else -> api.chatDirecto(mapOf("usuario_uuid" to argument))
    }
}
