/*
 * Runs one of several suspend operations, chosen by an integer kind, using the value held in a
 * shared Compose state. Kinds 0 and 2 to 10 cast the receiver to Api and pass the state value,
 * trimmed or wrapped in a map, to one endpoint. Kind 1 keeps a count of prepared payments in the
 * state. Any other kind refreshes the profile. The state's runtime type must match the kind, or
 * the casts throw ClassCastException.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.ui3.SessionManager as ProfileRepository
import app.support2.apiCall
import app.chat.AppState
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Lista
import com.galbelia.app.datos.MisInvitaciones
import com.galbelia.app.datos.PagoPreparado
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ApiCallCoroutine(
    private val input: MutableState<*>,
    private val kind: Int,
) {
    /** The coroutine-lambda form its callers build (`ApiCallCoroutine(state, null, kind)`); the continuation is not kept. */
    constructor(input: MutableState<*>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(input, kind)

    // Kinds 1 and above 10 run in a coroutine scope, the others receive the Api
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> (receiver as Api).buscar((input.value as String).trim())
        1 -> watchPreparados(receiver as CoroutineScope, input as MutableState<Int>)
        2 -> (receiver as Api).chats(if (input.value as Boolean) 1 else 0)
        // The "@" is removed after trimming, so " @ana " becomes "ana".
        3 -> (receiver as Api).buscar((input.value as String).trim().removePrefix("@"))
        4 -> {
            val text = (input.value as String).trim()
            (receiver as Api).ayuda(if (text.isBlank()) null else text)
        }
        5 -> {
            // Unlike kind 4, this value is not trimmed: whitespace-only text is sent as null, but
            // " x " is sent as it is.
            val motivo = input.value as String
            (receiver as Api).cerrarCuenta(mapOf("motivo" to if (motivo.isBlank()) null else motivo))
        }
        6 -> (receiver as Api).cambiarCorreo(mapOf("correo" to input.value as String))
        7 -> (receiver as Api).cambiarCelular(mapOf("celular" to input.value as String))
        8 -> (receiver as Api).activarDosfa(mapOf("codigo" to input.value as String))
        9 -> (receiver as Api).privacidad(mapOf("nombre_visible" to (input.value as String).trim()))
        10 -> (receiver as Api).aplicarCodigo(mapOf("codigo" to input.value as String))
        else -> refreshProfile()
    }

    // Counts once, then recounts on every app event; never returns
    private suspend fun watchPreparados(scope: CoroutineScope, state: MutableState<Int>): Nothing {
        countPreparados(state)
        AppState.events.collect {
            // Each event starts its own recount in the given scope, so collecting goes on while a
            // request is still running. Recounts can overlap, and the last one to finish sets the
            // value.
            scope.launch { countPreparados(state) }
        }
    }

    // Any failure leaves the counter at zero
    private suspend fun countPreparados(state: MutableState<Int>) {
        state.value = runCatching {
            val lista: Lista<PagoPreparado> = apiCall { api -> api.pagosPreparados() }
            // Only entries whose estado equals "preparado" are counted. A null data list counts as
            // zero.
            lista.data.orEmpty().count { it.estado == "preparado" }
        }.getOrDefault(0)
    }

    private suspend fun refreshProfile() {
        // Returns early unless the input holds invitations with non-null premios. Errors from
        // fetchPerfil are dropped by runCatching.
        val invitaciones = input.value as MisInvitaciones?
        if (invitaciones?.premios == null) return
        runCatching { ProfileRepository.fetchPerfil() }
    }
}
