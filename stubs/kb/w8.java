// Stand-in for a minified name: kotlin.collections.CollectionsKt (listOf) under the name kb.w8
// (i = listOf(vararg), b = listOf(array), n = throwIndexOverflow).
package kb;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class w8 {
    private w8() {}

    /** listOf(vararg elements) */
    @SafeVarargs
    public static <T> List<T> i(T... elements) { return ArraysKt.asList(elements); }

    /** listOf(elements) */
    public static <T> List<T> b(T[] elements) { return ArraysKt.asList(elements); }

    /** throwIndexOverflow() */
    public static void n() { CollectionsKt.throwIndexOverflow(); }
}
