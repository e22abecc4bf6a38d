// Stand-in for a name the first commit made up under the minified package w1: PageState.animateToPage
// = PagerState.animateScrollToPage(page), handed on to the real PagerState.
package w1

object PageState {
    /** animateScrollToPage(page) (offset 0, the default spring). */
    @JvmStatic
    suspend fun animateToPage(state: w_2, page: Int) {
        state.real.animateScrollToPage(page)
    }
}
