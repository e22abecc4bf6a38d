// Stand-in for a minified name: androidx.compose.foundation.pager.DefaultPagerState under the name
// w1.d_2: the real pager state of rememberPagerState (a w1.w_2, and the DefaultPageState that
// BackgroundTask reads).
package w1

import androidx.compose.foundation.pager.PagerState

class d_2(real: PagerState) : DefaultPageState(real)
