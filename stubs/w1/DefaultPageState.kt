// Stand-in for a name the first commit made up under the minified package w1: the pager state of
// rememberPagerState (DefaultPagerState) with currentPage() = currentPage; hands on to the real
// PagerState.
package w1

import androidx.compose.foundation.pager.PagerState

open class DefaultPageState(real: PagerState) : w_2(real) {
    /** currentPage. */
    fun currentPage(): Int = real.currentPage
}
