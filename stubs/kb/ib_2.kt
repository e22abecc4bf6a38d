// Stand-in for a minified name: androidx.compose.foundation.gestures.ForEachGestureKt under the name
// kb.ib_2 (b = awaitEachGesture(block)). Hands on to the real awaitEachGesture: b(scope, block) is the
// suspend form Kotlin callers use, b(scope, block, continuation) the form of decompiled state machines
// and Java (gives COROUTINE_SUSPENDED as the library does).
package kb

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import standin.compose.Lib

object ib_2 {
    private val AWAIT = Lib.find("androidx.compose.foundation.gestures.ForEachGestureKt", "awaitEachGesture", Any::class.java,
        PointerInputScope::class.java, Function2::class.java, Continuation::class.java)

    /** PointerInputScope.awaitEachGesture(block), block a (AwaitPointerEventScope, continuation) function. */
    @JvmStatic fun b(scope: PointerInputScope, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        AWAIT.invokeWithArguments(scope, block, continuation)

    /** PointerInputScope.awaitEachGesture(block), suspending. */
    @JvmName("awaitEachGesture")
    suspend fun b(scope: PointerInputScope, block: Function2<*, *, *>) {
        suspendCoroutineUninterceptedOrReturn<Any?> { AWAIT.invokeWithArguments(scope, block, it) }
    }
}
