/*
 * Runs one of three chat-settings requests chosen by kind and leaves the outcome in stateHolder,
 * which holds a String or an Invitacion depending on the branch. Kind 0 and the default branch
 * call CoroutineRunner.run themselves, while kind 1 hands stateHolder to StateUpdateTask.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner
import app.ui.screens.ApiCall
import com.galbelia.app.datos.Invitacion
import app.chat.ui.ContactActionsContinuation as StateUpdateTask

/**
 * Ejecuta la petición indicada por [kind] y deja el resultado en [stateHolder].
 */
class ChatSettingsSuspendAction(
    val kind: Int,
    val label: String,
    val stateHolder: MutableState<Any?>
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            0 -> {
                CoroutineRunner.run(ApiCall(12, label, null))
                ChatRepository.list
                // The assignment comes after run, so an exception from run leaves stateHolder
                // unchanged.
                stateHolder.value = "Bloqueado. No podra escribirle ni llamarle."
            }

            1 -> {
                CoroutineRunner.run(StateUpdateTask(1, null, label, stateHolder))
            }

            else -> {
                CoroutineRunner.run(ApiCall(25, label, null))
                stateHolder.value = Invitacion(false)
            }
        }
    }

}
