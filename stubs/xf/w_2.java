// Stand-in for a minified name: kotlin.collections.MapsKt under the name xf.w_2 (h and f = mapOf(pairs),
// l = toMap(map)). The pairs may be real kotlin.Pair objects or wf.j_2 ones.
package xf;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class w_2 {
    private w_2() {}

    /** mapOf(vararg pairs) */
    public static Map h(Object... pairs) { return MapsKt.mapOf(toPairs(pairs)); }

    /** mapOf(vararg pairs) */
    public static Map f(Object... pairs) { return MapsKt.mapOf(toPairs(pairs)); }

    /** toMap(map): a read-only copy. */
    public static Map l(Map map) { return MapsKt.toMap(map); }

    private static Pair[] toPairs(Object[] pairs) {
        Pair[] out = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            Object p = pairs[i];
            out[i] = p instanceof wf.j_2 ? ((wf.j_2) p).toPair() : (Pair) p;
        }
        return out;
    }
}
