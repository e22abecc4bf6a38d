// Stand-in for a minified name: androidx.compose.foundation.pager.PagerState under the name w1.w_2 (a
// holder of the real state: j() = currentPage, j.a() = isScrollInProgress, g = animateScrollToPage).
// Every member hands on to the real PagerState.
package w1

import androidx.compose.foundation.pager.PagerState

open class w_2(@JvmField val real: PagerState) {
    /** The scrolling flag of the pager (a = isScrollInProgress). */
    @JvmField val j: ScrollFlag = ScrollFlag(real)

    /** currentPage. */
    fun j(): Int = real.currentPage

    override fun equals(other: Any?): Boolean = if (other is w_2) real == other.real else real == other
    override fun hashCode(): Int = real.hashCode()

    /** The pager's scroll-in-progress flag. */
    class ScrollFlag(private val state: PagerState) {
        /** isScrollInProgress. */
        fun a(): Boolean = state.isScrollInProgress
    }

    companion object {
        /** animateScrollToPage(page) (offset 0, the default spring). */
        @JvmStatic
        suspend fun g(pager: w_2, page: Int) {
            pager.real.animateScrollToPage(page)
        }
    }
}
