// Stand-in for a minified name: a2.e1_2, an R8-merged class of foundation suspend lambdas (the kind int
// picks one). Kind 10: the legacy text input adapter's stylus handwriting collector (start handwriting
// on each trigger), run as the library's own class
// AndroidLegacyPlatformTextInputServiceAdapter$startInput$2$1$1 (adapter, inputMethodManager).
package a2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import standin.compose.Hidden

class e1_2(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val real = when (kind) {
            10 -> Hidden.make(
                "androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter\$startInput\$2\$1\$1",
                (first as c2.c_2).real, (second as c2.o).real, null,
            )
            else -> throw IllegalStateException("a2.e1_2 kind $kind")
        }
        @Suppress("UNCHECKED_CAST")
        suspendCoroutineUninterceptedOrReturn<Any?> { (real as Function2<Any?, Any?, Any?>).invoke(scope, it) }
    }
}
