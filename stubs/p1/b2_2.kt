// Stand-in for a minified name: androidx.compose.foundation.gestures.UpdatableAnimationState under the
// name p1.b2_2 (an internal class of the library: this holds one; e = value, a = animateToZero(
// beforeFrame, afterFrame)).
package p1

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import standin.compose.Hidden

class b2_2(@JvmField val real: Any) {
    var e: Float
        get() = Hidden.call(STATE, "getValue", real) as Float
        set(value) {
            Hidden.call(STATE, "setValue", real, value)
        }

    suspend fun a(beforeFrame: Function1<*, *>, afterFrame: Function0<*>) {
        suspendCoroutineUninterceptedOrReturn<Any?> { Hidden.call(STATE, "animateToZero", real, beforeFrame, afterFrame, it) }
    }

    private companion object {
        const val STATE = "androidx.compose.foundation.gestures.UpdatableAnimationState"
    }
}
