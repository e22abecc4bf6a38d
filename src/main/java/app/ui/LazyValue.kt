package app.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * The story page's onPress (PointerHandler's detectTapGestures): [pressed] is true while the finger
 * is down, which holds the story's timer, as the readable story viewer does. Written from that
 * call; the continuation is not kept.
 */
class LazyValue(
    private val pressed: MutableState<Boolean>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        pressed.value = true
        scope.tryAwaitRelease()
        pressed.value = false
    }
}
