package app.chat.actions

import androidx.compose.runtime.MutableState

/**
 * A click that puts [value] into [state] (the chat list's long press: kind 8 selects the row's chat).
 * Written from its call in ChatItemLambda; the kind only names the click the value comes from.
 */
class SetStateAction(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val value: Any?,
    private val state: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = value
    }
}
