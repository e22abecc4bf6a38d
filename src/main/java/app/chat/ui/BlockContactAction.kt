package app.chat.ui

import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * "Bloquear" on another person's profile: blocks [uuid] (POST blocks), then loads the person's
 * profile again (GET users/{uuid}) into [profile] and the contact entry from the contacts into
 * [contacto]; [notice] gets the result, [error] the error. Written from its call in
 * PerfilSectionsLambda.
 */
class BlockContactAction(
    private val uuid: String,
    private val error: MutableState<*>,
    private val scope: CoroutineScope,
    private val profile: MutableState<*>,
    private val notice: MutableState<*>,
    private val contacto: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val error = error as MutableState<Any?>
        error.value = null
        scope.launch {
            try {
                CoroutineRunner.callApi { api -> api.bloquear(mapOf("usuario_uuid" to uuid)) }
                (profile as MutableState<Any?>).value = CoroutineRunner.callApi { api -> api.verUsuario(uuid) }
                (contacto as MutableState<Any?>).value =
                    CoroutineRunner.callApi { api -> api.contactos() }.data.orEmpty().firstOrNull { it.usuarioUuid == uuid }
                (notice as MutableState<Any?>).value = "Bloqueado"
            } catch (e: Exception) {
                error.value = CoroutineRunner.errorMessage(e)
            }
        }
    }
}
