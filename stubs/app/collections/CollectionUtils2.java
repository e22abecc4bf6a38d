// Stand-in for a minified name: kotlin.collections.CollectionsKt's collectionSizeOrDefault under
// the name app.collections.CollectionUtils2.
package app.collections;

import java.util.Collection;

public final class CollectionUtils2 {
    private CollectionUtils2() {}

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
