// Stand-in for a minified name: an R8-merged class of library lambdas under the name app.sticker.j5_2.
// Kind 9 is the key lambda of foundation's LazyListScope.items(items, key): { index -> key(items[index]) }.
package app.sticker;

import java.util.List;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class j5_2 implements jg.l_2 {
    public final int kind;
    public final Object a;
    public final Object b;

    public j5_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public Object invoke(Object index) {
        if (kind == 9) {
            return ((Function1) a).invoke(((List) b).get(((Number) index).intValue()));
        }
        throw new IllegalStateException("j5_2 kind " + kind + " is not one of the library lambdas the callers use");
    }
}
