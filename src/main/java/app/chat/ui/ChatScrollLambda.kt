package app.chat.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The chat list's scroll back to the newest message (index 0 of the list state [listState], a
 * t1.r_2 or a real LazyListState), launched through ug.y_2.v in its decompiled form: invoke(scope,
 * continuation) runs the scroll and gives COROUTINE_SUSPENDED or Unit. Written from its call in
 * ScreenContentLambda (kind 1, after the input is sent); [completion] is not kept, as in its kin.
 */
class ChatScrollLambda(
    @JvmField val listState: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val state = t1.r_2.unwrap(listState)
        val block: suspend () -> Unit = { state.animateScrollToItem(0) }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
