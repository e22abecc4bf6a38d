package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * The "Borrar historial de llamadas" row's tap (ChatScreenLambda3's variant 4): as the calls
 * screen's options sheet does (LlamadasScreenKt), the sheet closes ([menu] false) and the
 * confirmation opens ([confirm] true). Written from that call; [kind] is the merged lambda's number.
 */
class ClearCallHistoryAction(private val menu: MutableState<*>, private val confirm: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (menu as MutableState<Any?>).value = false
        (confirm as MutableState<Any?>).value = true
    }
}
