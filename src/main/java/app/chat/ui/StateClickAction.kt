package app.chat.ui

import androidx.compose.runtime.MutableState

/**
 * A tap that opens a dialog: it sets [state] to true. The kind names the tap (2 report, 3 rename
 * the contact, 4 add with a name). Written from its calls in PerfilSectionsLambda.
 */
class StateClickAction(
    private val state: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = true
    }
}
