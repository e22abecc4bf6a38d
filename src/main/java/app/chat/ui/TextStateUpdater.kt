package app.chat.ui

import androidx.compose.runtime.MutableState

/**
 * A text field's onValueChange: writes the new text into [state]. The callers tell their merged
 * lambdas apart by [kind] (14 for the group name, 15 for its description); both store the text.
 */
class TextStateUpdater(state: MutableState<*>, private val kind: Int) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    override fun invoke(text: String) {
        state.value = text
    }
}
