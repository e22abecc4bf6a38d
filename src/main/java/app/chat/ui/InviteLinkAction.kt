package app.chat.ui

import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Creates the chat's invitation link with the chosen lifetime: POST chats/{uuid}/invite with
 * "horas" from [hoursState] (0 = never expires), the new invitation going into [inviteState]. Kind
 * 1 is "Cambiar el enlace" (the server's new link replaces the active one, which stops working),
 * kind 2 "Crear enlace de invitacion"; both make the same call. [loadingState] is true while it
 * runs; a failure's message goes into [errorState].
 */
class InviteLinkAction(
    private val chatId: String,
    hoursState: MutableState<*>,
    inviteState: MutableState<*>,
    private val scope: CoroutineScope,
    loadingState: MutableState<*>,
    errorState: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val hoursState = hoursState as MutableState<Any?>
    @Suppress("UNCHECKED_CAST")
    private val inviteState = inviteState as MutableState<Any?>
    @Suppress("UNCHECKED_CAST")
    private val loadingState = loadingState as MutableState<Any?>
    @Suppress("UNCHECKED_CAST")
    private val errorState = errorState as MutableState<Any?>

    override fun invoke() {
        loadingState.value = true
        errorState.value = null
        scope.launch {
            try {
                inviteState.value = CoroutineRunner.withApi { api -> api.crearInvitacion(chatId, mapOf("horas" to (hoursState.value as Int))) }
            } catch (e: Exception) {
                errorState.value = e.message ?: "No se pudo crear el enlace"
            } finally {
                loadingState.value = false
            }
        }
    }
}
