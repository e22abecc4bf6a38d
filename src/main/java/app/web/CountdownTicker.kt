/*
 * Counts down to a fixed end time, writing the whole seconds left and the remaining share of the
 * starting span into Compose state every half second, then calls the finish callback once time
 * runs out.
 */
package app.web

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class CountdownTicker(
    private val endMillis: Long,
    private val onFinished: () -> Unit,
    private val secondsLeft: MutableState<Long>,
    private val progress: MutableFloatState
) {
    suspend fun run() {
        // Span the progress is measured against; at least 1 ms so it never divides by zero.
        val total = (endMillis - System.currentTimeMillis()).coerceAtLeast(1L)
        while (true) {
            val remaining = endMillis - System.currentTimeMillis()
            secondsLeft.value = (remaining / 1000).coerceAtLeast(0L)
            // For example, 30 s left of a 120 s span gives 0.25. Values outside 0 to 1 are
            // clamped.
            progress.floatValue = (remaining.toFloat() / total).coerceIn(0f, 1f)
            if (remaining <= 0L) {
                onFinished()
                return
            }
            delay(500L)
        }
    }
}
