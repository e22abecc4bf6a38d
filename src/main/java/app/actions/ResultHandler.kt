/*
 * Forwards pointer input to a ConnectionState, with level picking the handler. Level 0 passes an
 * Offset to onStart, and any other level passes the position delta of a PointerInputChange to
 * onMove and then consumes that change.
 */
package app.actions

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import kotlin.jvm.internal.Lambda

class ResultHandler :       Lambda<Any?>, Function1<Any?, Any> {
    val level: Int
    val onPurchaseFlowComplete: ConnectionState

    constructor(
        onPurchaseFlowComplete: ConnectionState,
        i: Int
    ) : super(1) {

        this.level = i
        this.onPurchaseFlowComplete = onPurchaseFlowComplete
    }

    override fun invoke(p1: Any?): Any {
        when (level) {
            0 -> {

                val a = p1 as Offset
                onPurchaseFlowComplete.onStart(a)
            }
            else -> {

                val r = p1 as PointerInputChange
                val f = r.positionChange()

                onPurchaseFlowComplete.onMove(f)
                r.consume()
            }
        }
        return Unit
    }

}
