package app.estados

import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner
import app.ui.StatusRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends the user's reaction [reaccion] to the state [estadoUuid] (launched by
 * app.ledger.ui.AnotacionClickAction's reaction shape). A failure is written to [errorState] as its
 * message.
 */
class SaveEstadoTask(
    private val estadoUuid: String,
    private val reaccion: String,
    private val errorState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            StatusRepository.react(estadoUuid, reaccion)
        } catch (e: Exception) {
            errorState.value = CoroutineRunner.errorMessage(e)
        }
    }
}
