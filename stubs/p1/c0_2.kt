// Stand-in for a minified name: an R8-merged awaitEachGesture block under the name p1.c0_2. The form
// made here is the color picker's (RotationGestureHandler, kind 1): c0_2(scope, hue, saturation,
// onColorChange, brightness, continuation). On the first down and on each drag move it hands the
// pointer's position (packed Offset) to RotationGestureHandler.updateColor, through the real
// awaitFirstDown and drag of androidx.compose.foundation.gestures.
package p1

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import app.chat.ui.RotationGestureHandler
import kotlin.coroutines.Continuation

class c0_2(
    private val scope: t3.u_2,
    private val hue: o2.f1_2,
    private val saturation: o2.f1_2,
    private val onColorChange: Function1<*, *>,
    private val brightness: o2.f1_2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    private fun report(position: Offset) {
        val packed = (position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xffffffffL)
        RotationGestureHandler.updateColor(scope, hue, saturation, onColorChange, brightness, packed)
    }

    private val block: suspend AwaitPointerEventScope.() -> Unit = {
        val down = awaitFirstDown()
        report(down.position)
        down.consume()
        drag(down.id) { change ->
            report(change.position)
            change.consume()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(awaitPointerEventScope: Any?, continuation: Any?): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(awaitPointerEventScope, continuation)
}
