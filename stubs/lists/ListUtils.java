// Stand-in for kotlin.collections.CollectionsKt under the name lists.ListUtils: lastOrNull(list).
package lists;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {}

    public static Object lastOrNull(List<?> list) {
        return CollectionsKt.lastOrNull(list);
    }
}
