package app.chat.ui

import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner.withApi
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Contacto
import kotlinx.coroutines.CoroutineScope

/**
 * The state must hold a Boolean or the cast throws; true is sent as 1 and false as 0.
 */
internal suspend fun loadChats(api: Api, chatUuid: String?, state: MutableState<Any?>) =
    api.chats(if (state.value as Boolean) 1 else 0, chatUuid)

internal suspend fun confirmCode(api: Api, chatUuid: String?, state: MutableState<Any?>) =
    api.confirmarCodigo(mapOf("reto_uuid" to chatUuid, "codigo" to (state.value as String)))

internal suspend fun cancelDispute(api: Api, chatUuid: String?, state: MutableState<Any?>) =
    api.cancelarAcuerdo(chatUuid!!, mapOf("motivo" to (state.value as String).trim()))

/** Carga los contactos no bloqueados, solo cuando no hay chat. */
internal suspend fun loadContacts(scope: CoroutineScope, chatUuid: String?, state: MutableState<Any?>) {
    // With a chat open, the state is left untouched.
    if (chatUuid != null) return
    // A failed call is swallowed and leaves the state as it was; a null list counts as empty.
    runCatching { withApi { it.contactos() }.data ?: emptyList() }
        .onSuccess { contactos -> state.value = contactos.filter { it.bloqueado != true } }
}

internal suspend fun createInvitation(api: Api, chatUuid: String?, state: MutableState<Any?>) =
    api.crearInvitacion(chatUuid!!, mapOf("horas" to (state.value as Int)))

internal suspend fun addContact(api: Api, chatUuid: String?, state: MutableState<Any?>) {
    // An alias that is blank after trimming is sent as null.
    api.agregarContacto(mapOf("usuario_uuid" to chatUuid, "alias" to (state.value as String).trim().ifBlank { null }))
}

internal suspend fun loadAliasUpdate(api: Api, chatUuid: String?, state: MutableState<Any?>) {
    api.actualizarContacto(chatUuid!!, mapOf("alias" to (state.value as String).trim().ifBlank { null }))
}

internal suspend fun loadFavoriteFlag(api: Api, chatUuid: String?, state: MutableState<Any?>) {
    // Sends the opposite of the current flag; a null contact or null favorito counts as not
    // favorite, so true is sent.
    api.actualizarContacto(chatUuid!!, mapOf("favorito" to !((state.value as Contacto?)?.favorito == true)))
}

/**
 * The merged suspend lambda whose bodies are the functions above, chosen by [kind]. Only kind 8 is
 * known from a caller: SubmitCoroutine confirms the entered code with it. The repo doesn't show
 * which bodies the other kinds (2 and 3 in clearCodes) run, so they fail when called.
 */
class ContactActionsContinuation(
    private val kind: Int,
    completion: kotlin.coroutines.Continuation<*>?,
    private val chatUuid: String?,
    state: MutableState<*>,
) : suspend (Api) -> Any? {
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    override suspend fun invoke(api: Api): Any? = when (kind) {
        8 -> confirmCode(api, chatUuid, state)
        else -> throw IllegalArgumentException("ContactActionsContinuation: no body known for kind $kind")
    }
}
