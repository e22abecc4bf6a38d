package app.chat.ui

import androidx.compose.runtime.MutableState

/**
 * An action on a flag state (the media viewer's tap, kind 29): it flips the Boolean the state
 * holds, as the viewer's photo tap shows or hides its top bar. Written from its call in
 * ChatMessageLambda.
 */
class StateActionLambda(@JvmField val state: MutableState<Boolean>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
