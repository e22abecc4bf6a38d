/*
 * Clears the loading flag when called as a no-argument callback, then launches at most one
 * coroutine on the given scope that reports into resultState. The value of kind picks whether it
 * acts on the status or on the status's user.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.ui.MuteStatusesTask as PagoRequestTask
import app.chat.ui.ApiActionCoroutine
import com.galbelia.app.datos.Estado
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0

class StatusActionCallback(
    private val estado: Estado,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val resultState: MutableState<Boolean>,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        // Cleared before branching, so the flag resets even when a missing uuid means no coroutine
        // starts.
        loading.value = false
        if (kind == 0) {
            val estadoUuid = estado.estadoUuid
            if (estadoUuid != null) {
                scope.launch(block = ApiActionCoroutine(4, null, estadoUuid, resultState))
            }
            return
        }

        val usuarioUuid = estado.usuarioUuid
        if (usuarioUuid != null) {
            // Asks for the opposite of the current flag: silenciado true gives false, while false
            // or null gives true.
            val next = !(estado.silenciado == true)
            scope.launch(block = PagoRequestTask(usuarioUuid, next, resultState, null))
        }
    }
}
