package app.actions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The quote's countdown on the payment sheet (PaymentSheetContent, kind 8), run as its
 * LaunchedEffect keyed on the quote: [seconds] goes down by one each second until 0. Written from
 * that call (`SuspendTask(cotizacion, tiempo, null, 8)`).
 */
class SuspendTask(
    private val quote: Any?,
    private val seconds: MutableState<*>,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val state = seconds as MutableState<Any?>
        while ((state.value as Number).toLong() > 0L) {
            delay(1000L)
            state.value = (state.value as Number).toLong() - 1L
        }
    }
}
