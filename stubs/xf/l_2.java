// Stand-in for a minified name: kotlin.collections.CollectionsKt (Iterables) under the name xf.l_2
// (o = collectionSizeOrDefault).
package xf;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {}

    /** collectionSizeOrDefault(iterable, default) */
    public static int o(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** collectionSizeOrDefault(range, default) for an IntRange (a Collection-less Iterable: its size). */
    public static int o(og.b_2 range, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(range.real, defaultSize);
    }
}
