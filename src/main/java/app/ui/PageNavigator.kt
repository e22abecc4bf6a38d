package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Moves the pager: anchor 0 goes to the next page, anchor 1 to the previous one,
// any other anchor snaps straight to the given page without animation.
// Launched as a coroutine block (ug.y_2.v): invoke(scope, continuation) runs navigate.
internal class PageNavigator(private val pager: w1.w_2, private val page: Int, continuation: Any?, private val anchor: Int) :
    Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { navigate() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /**
     * Anchors 0 and 1 step relative to page, and every other anchor jumps to page itself.
     */
    suspend fun navigate() {
        when (anchor) {
            0 -> w1.w_2.g(pager, page + 1)
            1 -> w1.w_2.g(pager, page - 1)
            // PagerState.scrollToPage(page): offset fraction 0.0, the page coerced into the pager's
            // range, then a forced remeasure.
            else -> pager.real.scrollToPage(page)
        }
    }
}
