package app.actions

import com.galbelia.app.datos.Api
import com.galbelia.app.datos.CuentaPersona
import com.galbelia.app.datos.Mensaje
import kotlin.coroutines.Continuation

/**
 * Requests run with the Api, built as `AppTaskCoroutine(first, second, completion, variant)`; the
 * variant picks the request: 13 votes in a poll message, 15 adds members to a chat, 23 switches the
 * reminders of a ledger person on or off.
 */
class AppTaskCoroutine(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val variant: Int,
) : suspend (Api) -> Any? {

    override suspend fun invoke(api: Api): Any? =
        when (variant) {
            // The poll message and the chosen option indexes; the server answers with the updated
            // message.
            13 -> api.votar((first as Mensaje).uuid!!, mapOf("opciones" to second))
            // The chat uuid and the users to add; the answer tells how many were added.
            15 -> api.agregarMiembros(first as String, mapOf("miembros" to second))
            // The person's uuid and their account: a silenced person is unsilenced and the other
            // way round (null counts as not silenced).
            23 -> api.silenciarCuaderno(first as String, mapOf("silenciar" to ((second as CuentaPersona).silenciado != true)))
            else -> throw IllegalArgumentException("AppTaskCoroutine: no request $variant")
        }
}
