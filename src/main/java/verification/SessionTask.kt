/*
 * Runs one of two account actions against the server and confirms it in a snackbar once the call
 * has returned.
 */
package verification

import androidx.compose.material3.SnackbarHostState
import app.support2.runApiCall
import app.ui2.SuspendingLoader
import app.chat.ApiCallCoroutine
import app.ui3.ReauthRetrier
import app.ui3.SessionManager

internal class SessionTask(private val landscapeToPrompt: SnackbarHostState, private val variant: Int) {

    suspend operator fun invoke() {
        // Variant 0 turns off two-step verification; any other closes the other sessions
        if (variant == 0) {
            ReauthRetrier.alFallar401ReautenticarYReintentar { SuspendingLoader(1)() as Any }
            // Reloads the profile afterwards so SessionManager reflects the changed verification
            // state.
            SessionManager.fetchPerfil()
            // showSnackbar suspends until the snackbar is dismissed, so invoke does not return
            // before then; if either call above throws, nothing catches it here and no snackbar
            // appears.
            landscapeToPrompt.showSnackbar("Verificacion en dos pasos desactivada")
        } else {
            runApiCall { ApiCallCoroutine(18).invoke(it) }
            landscapeToPrompt.showSnackbar("Se cerraron las demas sesiones")
        }
    }
}
