// Stand-in for a minified name: kotlin.collections.CollectionsKt (MutableCollections) under the name
// xf.p_2 (s = removeAll(list, predicate)).
package xf;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class p_2 {
    private p_2() {}

    /** removeAll(list, predicate) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean s(List list, Function1 predicate) { return CollectionsKt.removeAll(list, predicate); }
}
