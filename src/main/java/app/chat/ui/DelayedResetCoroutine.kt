/*
 * Runs a timed job against a Compose state: kinds 0 to 2 wait a fixed time and then set the state
 * to null, and any other kind writes the current Instant into it every 30 seconds.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedResetCoroutine(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Kind 0 returns at once when the state is already null, without waiting.
                if ((state.value as String?) == null) return
                delay(1600L)
                state.value = null
            }
            1 -> {
                delay(2200L)
                state.value = null
            }
            2 -> {
                delay(1800L)
                state.value = null
            }
            else -> {
                // Refreshes the current time every 30 seconds, starting after the first interval.
                delay(30_000L)
                // The loop ends only when the coroutine is cancelled, which makes delay throw.
                while (true) {
                    state.value = Instant.now()
                    delay(30_000L)
                }
            }
        }
    }
}
