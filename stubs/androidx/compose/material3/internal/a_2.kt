// Stand-in for a minified name: material3's internal AnchoredDraggableKt under the name
// androidx.compose.material3.internal.a_2 (a = restartable(inputs, block): runs block for the latest
// inputs, cancelling the run for earlier ones), handed on to the library's own restartable.
package androidx.compose.material3.internal

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import standin.compose.Real

object a_2 {
    private val RESTARTABLE = Real.anyStatic(
        Class.forName("androidx.compose.material3.internal.AnchoredDraggableKt"), "access\$restartable",
        Any::class.java, Function0::class.java, Function2::class.java, kotlin.coroutines.Continuation::class.java
    )

    @JvmStatic
    suspend fun <I> a(inputs: () -> I, block: suspend (I) -> Unit): Unit = suspendCoroutineUninterceptedOrReturn { cont ->
        Real.call(RESTARTABLE, inputs, block, cont)
    }
}
