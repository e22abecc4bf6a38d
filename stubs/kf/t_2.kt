// Stand-in for a minified name: kf.t_2, an R8-merged class of suspend lambdas (the kind int picks one).
// Kind 8: the Recomposer runner's coroutineScope { block(parentFrameClock) }, run as the library's own
// class Recomposer$recompositionRunner$2$2 (block, parentFrameClock).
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
    override suspend fun invoke(scope: CoroutineScope) {
        val real = when (kind) {
            8 -> Hidden.make("androidx.compose.runtime.Recomposer\$recompositionRunner\$2\$2", first, second, null)
            else -> throw IllegalStateException("kf.t_2 kind $kind")
        }
        @Suppress("UNCHECKED_CAST")
        suspendCoroutineUninterceptedOrReturn<Any?> { (real as Function2<Any?, Any?, Any?>).invoke(scope, it) }
    }
}
