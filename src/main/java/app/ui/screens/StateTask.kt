package app.ui.screens

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The task that LaunchStateAction launches in its scope, in its decompiled form: invoke(scope,
 * continuation). Written from that call: the launcher sets [busy] to true before it launches, and
 * no request of the task is named anywhere, so the task ends the run by setting [busy] back to
 * false. [first], [second] and [third] are the launcher's other states, in the order of [variant].
 * [completion] is not kept.
 */
class StateTask(
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val third: MutableState<*>,
    private val busy: MutableState<Boolean>,
    completion: Continuation<*>?,
    @JvmField val variant: Int,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { busy.value = false }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
