// Stand-in for a minified name: androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList
// (the unchanging list a SnapshotStateList holds in its current record). Holds the list that
// SnapshotStateList.toList() gives, read-only.
package s2;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public final class c_2<E> extends AbstractList<E> implements RandomAccess {
    private final List<E> items;

    public c_2(List<E> items) { this.items = items; }

    @Override public E get(int index) { return items.get(index); }
    @Override public int size() { return items.size(); }
}
