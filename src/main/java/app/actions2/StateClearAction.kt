package app.actions2

import androidx.compose.runtime.MutableState

/**
 * Clears [state] (PaymentSheetContent's "Cambiar datos", kind 25: the quote, so the form shows
 * again). Written from that call.
 */
class StateClearAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = null
    }
}
