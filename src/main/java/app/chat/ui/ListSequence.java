/*
 * Exposes a fixed list as a timed source with a single time point at 0: queries at or after 0
 * return the whole list, and earlier ones return an empty list. It also iterates the list directly
 * and keys each item by casting it to String, so every item must be a String.
 */
package app.chat.ui;

import app.collections.KeyedSource;
import checks.Assertions;
import timing.TimedItems;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ListSequence implements KeyedSource, TimedItems {
    public final List items;

    public ListSequence(List list) {
        this.items = list;
    }

    @Override
    public int indexAfter(long time) {
        // Before time 0 the only entry, index 0, is still ahead; at or after 0 none remain, which
        // -1 signals.
        return time < 0 ? 0 : -1;
    }

    @Override
    public List itemsAt(long time) {
        return time >= 0 ? this.items : Collections.EMPTY_LIST;
    }

    @Override
    public int timeCount() {
        return 1;
    }

    @Override
    public long timeAt(int index) {
        // Only index 0 exists, so any other index fails the check.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public Object keyOf(Object obj) {
        return (String) obj;
    }

    @Override
    public Iterator sourceIterator() {
        return this.items.iterator();
    }
}
