package app.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState

// Moves the pager: anchor 0 goes to the next page, anchor 1 to the previous one,
// any other anchor snaps straight to the given page without animation.
internal class PageNavigator(private val anchor: Int, private val pager: w1.w_2, private val page: Int) {

    /**
     * Anchors 0 and 1 step relative to page, and every other anchor jumps to page itself.
     */
    suspend fun navigate() {
        when (anchor) {
            0 -> w1.w_2.g(pager, page + 1)
            1 -> w1.w_2.g(pager, page - 1)
            else -> {
                pager.v.k()
                val pageOffsetFraction = 0.0
                // The offset is fixed at 0.0, so this range check always passes and never throws.
                if (!(-0.5 <= pageOffsetFraction && pageOffsetFraction <= 0.5)) {
                    throw IllegalArgumentException("pageOffsetFraction 0.0 is not within the range -0.5 to 0.5")
                }
                val targetPage = pager.i(page)
                val adapter = pager.c
                (adapter.c as MutableIntState).intValue = targetPage
                (adapter.f as v1.l0_2).b(targetPage)
                (adapter.d as MutableFloatState).floatValue = 0.0f
                adapter.e = null
                (pager.w.value as z3.g0_2?)?.k()
            }
        }
    }
}
