package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Mutes ([muted] true) or unmutes the statuses of the user [usuarioUuid], launched by
 * StatusActionCallback's kind 1 in the coroutine-lambda form it builds (the continuation not
 * kept). Once the server has taken it, [resultState] is set to true; a failed call leaves it as
 * it was.
 */
class MuteStatusesTask(
    private val usuarioUuid: String,
    private val muted: Boolean,
    private val resultState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { StatusRepository.setMuted(usuarioUuid, muted) }.onSuccess { resultState.value = true }
    }
}
