// Stand-in for a minified name: kf.t_2, an R8-merged class of suspend lambdas (the kind int picks one).
// Kind 8: the Recomposer runner's coroutineScope { block(parentFrameClock) }, run as the library's own
// class Recomposer$recompositionRunner$2$2 (block, parentFrameClock).
// The three-capture form t_2(node, childCoordinates, boundsProvider, continuation), which takes no kind:
// BringIntoViewResponderNode.bringIntoView's first launch (the responder brings the child's rect into
// view), run as the library's own class BringIntoViewResponderNode$bringIntoView$2$1.
package kf

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import standin.compose.Hidden

class t_2(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    private var third: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<*>?) : this(first, second, continuation, BRING_CHILD_INTO_VIEW) {
        this.third = third
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val real = when (kind) {
            8 -> Hidden.make("androidx.compose.runtime.Recomposer\$recompositionRunner\$2\$2", first, second, null)
            BRING_CHILD_INTO_VIEW -> Hidden.make("androidx.compose.foundation.relocation.BringIntoViewResponderNode\$bringIntoView\$2\$1",
                (first as x1.f_2).real, (second as z3.d1_2).real, third, null)
            else -> throw IllegalStateException("kf.t_2 kind $kind")
        }
        @Suppress("UNCHECKED_CAST")
        suspendCoroutineUninterceptedOrReturn<Any?> { (real as Function2<Any?, Any?, Any?>).invoke(scope, it) }
    }

    private companion object {
        /** The three-capture form's own kind (its constructor takes none). */
        const val BRING_CHILD_INTO_VIEW = -1
    }
}
