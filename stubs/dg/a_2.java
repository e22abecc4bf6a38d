// Stand-in for a minified name: kotlin.enums.EnumEntries under the name dg.a_2, an enum's entries as
// kotlin.enums.EnumEntriesKt.enumEntries gives them (made by app.support2.a7_2.b).
package dg;

import java.util.AbstractList;
import java.util.List;

public final class a_2<E extends Enum<E>> extends AbstractList<E> implements kotlin.enums.EnumEntries<E> {
    private final List<E> entries;

    public a_2(E[] values) {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values);
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
