package app.chat.ui

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The task that LaunchPairAction launches in its scope, in its decompiled form: invoke(scope,
 * continuation). Written from those calls: the launcher sets a state to true before it launches
 * (passed sixth for variants 2 and 5, fifth for variant 3), and no request of the task is named
 * anywhere, so the task ends the run by setting that state back to false. [first] and [second] are
 * a state and the launcher's list, in the order of [variant]. [completion] is not kept.
 */
class StateListTask(
    private val first: Any?,
    private val second: Any?,
    private val third: MutableState<*>,
    private val fourth: MutableState<*>,
    private val fifth: MutableState<*>,
    private val sixth: MutableState<*>,
    completion: Continuation<*>?,
    @JvmField val variant: Int,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val busy = (if (variant == 3) fifth else sixth) as MutableState<Boolean>
        val block: suspend () -> Unit = { busy.value = false }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
