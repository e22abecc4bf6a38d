// Stand-in for a minified name: material3's PullToRefreshBox, called with its state, alignment and
// indicator left to the library's defaults (the callers pass null for them and no default mask).
package m2;

import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class h_2 {
    private h_2() {}

    /** PullToRefreshBox(isRefreshing, onRefresh, modifier, state, contentAlignment, indicator, content). */
    public static void a(boolean refreshing, Function0 onRefresh, Modifier modifier, PullToRefreshState state, Alignment alignment,
                         Function3 indicator, Function3 content, Composer composer, int changed) {
        int defaults = (state == null ? 0x8 : 0) | (alignment == null ? 0x10 : 0) | (indicator == null ? 0x20 : 0);
        PullToRefreshKt.PullToRefreshBox(refreshing, onRefresh, modifier, state, alignment, indicator, content, composer, changed, defaults);
    }
}
