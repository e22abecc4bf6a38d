// Stand-in for a minified name: k2.w3_2, an R8-merged class of suspend lambdas (the kind int picks one).
// Kind 22: BringIntoViewResponderNode.bringIntoView's second launch, the parent's bring-into-view of the
// rect (node, parentRect), run as the library's own class BringIntoViewResponderNode$bringIntoView$2$2.
package k2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import standin.compose.Hidden

class w3_2(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val real = when (kind) {
            22 -> Hidden.make("androidx.compose.foundation.relocation.BringIntoViewResponderNode\$bringIntoView\$2\$2",
                (first as x1.f_2).real, second, null)
            else -> throw IllegalStateException("k2.w3_2 kind $kind")
        }
        @Suppress("UNCHECKED_CAST")
        suspendCoroutineUninterceptedOrReturn<Any?> { (real as Function2<Any?, Any?, Any?>).invoke(scope, it) }
    }
}
