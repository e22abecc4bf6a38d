// Stand-in for a minified name: androidx.compose.foundation.lazy.LazyListState under the name t1.r_2
// (a holder of the real state: h = firstVisibleItemIndex, i = firstVisibleItemScrollOffset,
// j = layoutInfo, m = requestScrollToItem). Every member hands on to the real LazyListState.
package t1;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;
import java.util.ArrayList;
import java.util.List;

public final class r_2 {
    public final LazyListState real;

    private r_2(LazyListState real) { this.real = real; }

    /** The list state as a t1.r_2. */
    public static r_2 of(LazyListState real) { return real == null ? null : new r_2(real); }

    /** The real state behind a t1.r_2 (or a real state itself); null stays null. */
    public static LazyListState unwrap(Object state) {
        if (state instanceof r_2) return ((r_2) state).real;
        return (LazyListState) state;
    }

    /** firstVisibleItemIndex. */
    public int h() { return real.getFirstVisibleItemIndex(); }

    /** firstVisibleItemScrollOffset. */
    public int i() { return real.getFirstVisibleItemScrollOffset(); }

    /** layoutInfo, as read now. */
    public Layout j() { return new Layout(real.getLayoutInfo()); }

    /** requestScrollToItem(index) (scroll offset 0). */
    public void m(int index) { real.requestScrollToItem(index, 0); }

    @Override public boolean equals(Object o) { return o instanceof r_2 ? real.equals(((r_2) o).real) : real.equals(o); }
    @Override public int hashCode() { return real.hashCode(); }

    /** The layout info's values the callers read: j = visibleItemsInfo (as t1.m_2), m = totalItemsCount, p = mainAxisItemSpacing. */
    public static final class Layout {
        public final LazyListLayoutInfo real;
        public final List<m_2> j;
        public final int m;
        public final int p;

        Layout(LazyListLayoutInfo real) {
            this.real = real;
            List<LazyListItemInfo> items = real.getVisibleItemsInfo();
            List<m_2> wrapped = new ArrayList<>(items.size());
            for (LazyListItemInfo item : items) wrapped.add(new m_2(item));
            this.j = wrapped;
            this.m = real.getTotalItemsCount();
            this.p = real.getMainAxisItemSpacing();
        }
    }
}
