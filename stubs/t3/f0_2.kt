// Stand-in for a minified name: androidx.compose.ui.input.pointer.PointerEventHandlerCoroutine under the
// name t3.f0_2: the pointer-event scope of t3.g0_2.N0 (real = the library's AwaitPointerEventScope, U = its
// t3.g0_2; d = awaitPointerEvent(pass), giving an Event whose a = the changes).
package t3

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import standin.compose.Lib

class f0_2(@JvmField val real: AwaitPointerEventScope, @JvmField val U: g0_2) {

    /** awaitPointerEvent(pass). */
    suspend fun d(pass: PointerEventPass): Event {
        val event = Event(
            suspendCoroutineUninterceptedOrReturn<PointerEvent> { cont -> AWAIT.invoke(real, pass, cont) }
        )
        U.n0 = real.size.packedValue
        U.i0 = event
        return event
    }

    companion object {
        /** AwaitPointerEventScope.awaitPointerEvent (restricted to its own scope in Kotlin source). */
        private val AWAIT = Lib.virtual(
            AwaitPointerEventScope::class.java, "awaitPointerEvent", Any::class.java,
            PointerEventPass::class.java, Continuation::class.java,
        )
    }

    /** A PointerEvent (a = its changes, as t3.PointerInputChange); real is the library's event. */
    class Event(@JvmField val real: PointerEvent) {
        @JvmField val a: List<PointerInputChange> = real.changes.map { PointerInputChange(it) }
    }
}
