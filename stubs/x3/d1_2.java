// Stand-in for a minified name: an app lambda class R8 merged under the name x3.d1_2, told apart by
// its kind int. Kind 4: the key of a lazy-list item, the mapping function applied to the list's element
// at that index.
package x3;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class d1_2 implements Function1<Object, Object> {
    private final int kind;
    private final Function1<Object, Object> mapping;
    private final List<?> list;

    @SuppressWarnings("unchecked")
    public d1_2(int kind, Function1 mapping, List list) {
        this.kind = kind;
        this.mapping = mapping;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        if (kind == 4) return mapping.invoke(list.get((Integer) index));
        throw new IllegalStateException("x3.d1_2 kind " + kind + " is not known");
    }
}
