/*
 * Submits the contact text with errorState through the coroutine runner. When verifiedState is
 * set, it then runs the e-mail or phone follow-up, retried after reauthentication on a 401.
 */
package verification

import androidx.compose.runtime.MutableState
import app.ui3.ReauthRetrier
import app.chat.ui.ContactActionsContinuation
import app.support2.CoroutineRunner

/** Confirms the entered code, runs the follow-up request when a change is in progress, then calls both callbacks. */
class SubmitCoroutine(
    private val onSuccess: () -> Unit,
    private val onFinish: () -> Unit,
    private val contactText: String,
    private val errorState: MutableState<String?>,
    private val verifiedState: MutableState<Boolean>,
    private val isEmail: Boolean,
    private val emailState: MutableState<String?>
) {

    suspend fun run() {
        // Nothing here catches, so if this call throws, neither callback runs.
        CoroutineRunner.runCoroutine(
            ContactActionsContinuation(8, null, contactText, errorState)
        )
        if (!verifiedState.value) {
            // onSuccess always runs before onFinish, in both branches.
            onSuccess()
            onFinish()
        } else {
            // The follow-up's result is thrown away; only its completion is awaited before the
            // callbacks run.
            ReauthRetrier.alFallar401ReautenticarYReintentar { SendCodeCoroutine(isEmail, emailState).run(); Unit }
            onSuccess()
            onFinish()
        }
    }
}
