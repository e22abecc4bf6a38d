// Stand-in for a minified name: an app lambda class R8 merged under the name app.actions.n_2, told
// apart by its kind int. Kind 15: the key of a lazy-list item, the mapping function applied to the
// list's element at that index (as x3.d1_2's kind 4).
package app.actions;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class n_2 implements Function1<Object, Object> {
    private final int kind;
    private final Function1<Object, Object> mapping;
    private final List<?> list;

    @SuppressWarnings("unchecked")
    public n_2(int kind, Function1 mapping, List list) {
        this.kind = kind;
        this.mapping = mapping;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        if (kind == 15) return mapping.invoke(list.get(((Number) index).intValue()));
        throw new IllegalStateException("app.actions.n_2 kind " + kind + " is not known");
    }
}
