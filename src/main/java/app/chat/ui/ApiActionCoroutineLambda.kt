package app.chat.ui

import androidx.compose.runtime.MutableState
import app.ui.StatusRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The server calls launched by the status screens' callbacks, in the coroutine-lambda form their
 * callers build: `ApiActionCoroutine(kind, null, estadoUuid, resultState)`, the continuation not
 * kept. Written from its call in app/ui/StatusActionCallback.kt: kind 4 deletes the user's own
 * status [estadoUuid] and, once the server has deleted it, sets [resultState] to true. A failed
 * call leaves [resultState] as it was.
 */
class ApiActionCoroutine(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val estadoUuid: String,
    private val resultState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> runCatching { StatusRepository.delete(estadoUuid) }.onSuccess { resultState.value = true }
            else -> throw IllegalArgumentException("ApiActionCoroutine: no call $kind")
        }
    }
}
