package app.chat.ui

import androidx.compose.runtime.MutableState

/**
 * A field's or switch's change callback, written from its calls (ChatLambda's chat search and poll
 * form: `ChatStateUpdater(state, kind)`): the new value goes into the state. kind only tells the
 * merged copies apart.
 */
class ChatStateUpdater(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
