package app.ui.screens

import androidx.compose.runtime.MutableState
import app.support2.apiCall
import app.support2.errorMessage
import com.galbelia.app.datos.Bloqueado
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine a blocked user's row launches (ChatActionLambda's default kind), built as
 * `BlockedUsersLoader(usuarioUuid, first, second, completion, kind)`: the user's uuid, the kind's two
 * states, the continuation (not kept) and the kind. Kind 2 unblocks the user: [first] is the error
 * state, [second] the list of blocked users, from which the user is dropped only after the server
 * call succeeds (a null list stays null); a failure goes to the error and leaves the list as it is.
 */
class BlockedUsersLoader(
    private val usuarioUuid: String,
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> {
                val error = first as MutableState<String?>
                val bloqueados = second as MutableState<List<Bloqueado>?>
                try {
                    apiCall { it.desbloquear(usuarioUuid) }
                } catch (e: Exception) {
                    error.value = errorMessage(e)
                    return
                }
                bloqueados.value = bloqueados.value?.filter { it.usuarioUuid != usuarioUuid }
            }
            else -> throw IllegalArgumentException("BlockedUsersLoader: no kind $kind")
        }
    }
}
