// Stand-in for a minified name: kotlin.collections.CollectionsKt / ArraysKt under the name
// app.support2.ListUtils (i, listOf = listOf; singleton = listOf(one); toList; getLastIndex).
package app.support2;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {}

    @SafeVarargs
    public static <T> List<T> i(T... elements) { return CollectionsKt.listOf(elements); }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) { return CollectionsKt.listOf(elements); }

    public static <T> List<T> singleton(T element) { return CollectionsKt.listOf(element); }

    public static <T> List<T> toList(T[] elements) { return ArraysKt.toList(elements); }

    public static <T> int getLastIndex(List<? extends T> list) { return CollectionsKt.getLastIndex(list); }
}
