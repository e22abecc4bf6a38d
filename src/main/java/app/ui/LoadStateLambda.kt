package app.ui

import app.chat.ui.ChatGroupSettingsTask
import app.support2.CoroutineRunner
import com.galbelia.app.datos.Estado
import kotlin.coroutines.cancellation.CancellationException
import o2.b1_2
import ug.w_2

class LoadStateLambda(
    val key: String,
    val flag: Boolean,
    val primaryState: b1_2<List<Estado>>,
    val errorState: b1_2<String?>,
    val loadingState: b1_2<Boolean>,
    val retryState: b1_2<Boolean>
) : suspend (w_2) -> Unit {

    override suspend fun invoke(scope: w_2) {
        // runCatching also catches CancellationException, so a cancelled request is rethrown
        // below instead of being shown as an error.
        val loadResult = runCatching {
            CoroutineRunner.execute(ChatGroupSettingsTask(key, flag)::silenciarNoSolo)
        }

        // Reload the states after a successful request; on failure show the error message.
        if (loadResult.isSuccess) {
            fetchStates(primaryState, errorState, loadingState, retryState)
        }

        val error = loadResult.exceptionOrNull()
        // On failure only errorState changes; the other states keep their values.
        if (error != null) {
            if (error is CancellationException) throw error
            errorState.value = CoroutineRunner.errorMessage(error)
        }
    }
}
