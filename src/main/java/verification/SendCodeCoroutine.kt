package verification

import androidx.compose.runtime.MutableState
import app.ui.screens.ApiCallCoroutine
import com.galbelia.app.datos.Ok
import app.support2.CoroutineRunner

/** Runs the e-mail or phone variant of the follow-up request and returns its result. */
class SendCodeCoroutine(
    private val isEmail: Boolean,
    private val codeState: MutableState<String?>
) {

    suspend fun run(): Ok? {
        // The branches differ only in the last argument, 6 for e-mail and 7 for phone; the result
        // may be null.
        return if (isEmail) {
            CoroutineRunner.runCoroutine { ApiCallCoroutine(codeState, 6).invoke(it) } as Ok?
        } else {
            CoroutineRunner.runCoroutine { ApiCallCoroutine(codeState, 7).invoke(it) } as Ok?
        }
    }
}
