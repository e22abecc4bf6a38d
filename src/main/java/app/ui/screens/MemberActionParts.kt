package app.ui.screens

import androidx.compose.runtime.MutableState
import app.support2.apiCall
import app.support2.errorMessage
import com.galbelia.app.datos.Miembro
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The group member sheet's actions (DisputaScreenContent mode 0) and ActionSwitchLambda's
 * coroutine, written from their calls.
 */

/**
 * "Hacer administrador" / "Quitar como administrador": closes the sheet ([sheet] to null) and
 * gives [memberId] of the group [groupId] the other role (admin, or back to miembro); the group's
 * answered detail goes into [detail], a failure's message into [error].
 */
@Suppress("UNCHECKED_CAST")
class ToggleAdminAction(
    private val miembro: Miembro,
    private val sheet: MutableState<*>,
    private val groupId: String?,
    private val memberId: String?,
    private val detail: MutableState<*>,
    private val scope: CoroutineScope,
    private val error: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        val grupo = groupId ?: return
        val usuario = memberId ?: return
        val rol = if (miembro.rol == "admin") "miembro" else "admin"
        (sheet as MutableState<Any?>).value = null
        scope.launch {
            try {
                (detail as MutableState<Any?>).value = apiCall { cambiarRolMiembro(grupo, usuario, mapOf("rol" to rol)) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                (error as MutableState<Any?>).value = errorMessage(e)
            }
        }
    }
}

/**
 * "Quitar del grupo": closes the sheet ([sheet] to null), removes [memberId] from the group
 * [groupId] and reloads the group's detail into [detail]; a failure's message goes to [error].
 */
@Suppress("UNCHECKED_CAST")
class RemoveMemberAction(
    private val sheet: MutableState<*>,
    private val groupId: String?,
    private val memberId: String?,
    private val detail: MutableState<*>,
    private val error: MutableState<*>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        val grupo = groupId ?: return
        val usuario = memberId ?: return
        (sheet as MutableState<Any?>).value = null
        scope.launch {
            try {
                apiCall { retirarMiembro(grupo, usuario) }
                (detail as MutableState<Any?>).value = apiCall { chat(grupo) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                (error as MutableState<Any?>).value = errorMessage(e)
            }
        }
    }
}

/**
 * ActionSwitchLambda's variant 0, built as `DetailLoadCoroutine(task, result, error, loading,
 * completion, kind)`: runs [task], puts its answer in [result] (a failure's message in [error]) and
 * lowers [loading], which the caller raised. The continuation is not kept.
 */
@Suppress("UNCHECKED_CAST")
class DetailLoadCoroutine(
    private val task: suspend () -> Any?,
    private val result: MutableState<*>,
    private val error: MutableState<*>,
    private val loading: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            (result as MutableState<Any?>).value = task()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            (error as MutableState<Any?>).value = errorMessage(e)
        } finally {
            (loading as MutableState<Any?>).value = false
        }
    }
}
