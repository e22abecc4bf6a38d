package app.chat.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The horizontal swipe of a message (MessagePressHandler): detectHorizontalDragGestures with its
 * default onDragStart, handing [onDragEnd] (SwipeAction), [onDragCancel] (DeferredLaunchAction) and
 * [onHorizontalDrag] (ValueChangeAction, which takes the change as a t3.PointerInputChange and the
 * amount as a Float) on.
 */
suspend fun PointerInputScope.detectPressAndDrag(
    onDragEnd: () -> Any?,
    onDragCancel: () -> Any?,
    onHorizontalDrag: (Any?, Any?) -> Any?,
) {
    detectHorizontalDragGestures(
        onDragEnd = { onDragEnd() },
        onDragCancel = { onDragCancel() },
        onHorizontalDrag = { change, dragAmount -> onHorizontalDrag(t3.PointerInputChange.of(change), dragAmount) },
    )
}
