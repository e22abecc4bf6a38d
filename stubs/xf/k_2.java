// Stand-in for a minified name: kotlin.collections.CollectionsKt under the name xf.k_2 (the members
// the decompiled code calls, each handed on to the real CollectionsKt).
package xf;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class k_2 {
    private k_2() {}

    /** first(list) */
    public static Object y(List list) { return CollectionsKt.first(list); }

    /** firstOrNull(list) */
    public static Object z(List list) { return CollectionsKt.firstOrNull(list); }

    /** lastOrNull(list) */
    public static Object F(List list) { return CollectionsKt.lastOrNull(list); }

    /** last(list) */
    public static Object E(List list) { return CollectionsKt.last(list); }

    /** collection + iterable */
    public static List I(Collection collection, Iterable elements) { return CollectionsKt.plus(collection, elements); }

    /** collection + element */
    public static List J(Collection collection, Object element) { return CollectionsKt.plus(collection, element); }

    /** take(iterable, n) */
    public static List M(Iterable iterable, int n) { return CollectionsKt.take(iterable, n); }

    /** drop(list, n) */
    public static List w(int n, Iterable iterable) { return CollectionsKt.drop(iterable, n); }

    /** toList(collection) */
    public static List O(Iterable iterable) { return CollectionsKt.toList(iterable); }

    /** toMutableList(collection) */
    public static List Q(Collection collection) { return CollectionsKt.toMutableList(collection); }

    /** distinct(iterable) */
    public static List v(Iterable iterable) { return CollectionsKt.distinct(iterable); }

    /**
     * joinToString(separator, prefix, postfix, limit = -1, truncated = "...", transform) with the
     * default mask of the compiled call: bit 0 separator, 1 prefix, 2 postfix, 5 transform left out.
     */
    public static String D(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
                           Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }
}
