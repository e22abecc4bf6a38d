// Stand-in for a minified name: androidx.compose.foundation.lazy.LazyListMeasuredItem (as a
// LazyListItemInfo) under the name t1.m_2: a = index, p = offset, q = size, read from the real item.
package t1;

import androidx.compose.foundation.lazy.LazyListItemInfo;

public final class m_2 {
    public final LazyListItemInfo real;
    /** index. */
    public final int a;
    /** offset. */
    public final int p;
    /** size. */
    public final int q;

    m_2(LazyListItemInfo real) {
        this.real = real;
        this.a = real.getIndex();
        this.p = real.getOffset();
        this.q = real.getSize();
    }
}
