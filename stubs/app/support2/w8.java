// Stand-in for a minified name: kotlin.collections.CollectionsKt (listOf) under the name
// app.support2.w8 (i = listOf(vararg), h = listOf(element), n = throwIndexOverflow).
package app.support2;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class w8 {
    private w8() {}

    /** listOf(vararg elements) */
    @SafeVarargs
    public static <T> List<T> i(T... elements) { return ArraysKt.asList(elements); }

    /** listOf(element) */
    public static <T> List<T> h(T element) { return CollectionsKt.listOf(element); }

    /** throwIndexOverflow() */
    public static void n() { CollectionsKt.throwIndexOverflow(); }
}
