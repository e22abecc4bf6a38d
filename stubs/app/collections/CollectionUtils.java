// Stand-in for a minified name: kotlin.collections.CollectionsKt under the name
// app.collections.CollectionUtils (I = plus(Collection, Iterable)).
package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {}

    public static <T> ArrayList<T> I(Collection<? extends T> first, Iterable<? extends T> second) {
        return new ArrayList<>(CollectionsKt.plus(first, second));
    }
}
