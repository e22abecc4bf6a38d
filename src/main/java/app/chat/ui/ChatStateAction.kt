package app.chat.ui

import androidx.compose.runtime.MutableState

/**
 * A click that clears a state, written from its call (ChatLambda case 8, the "Todas" chip:
 * `ChatStateAction(filter, 26)`): the filter goes back to null, meaning no reaction is selected.
 * kind only tells the merged copies apart.
 */
class ChatStateAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = null
    }
}
