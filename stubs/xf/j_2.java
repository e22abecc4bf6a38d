// Stand-in for a minified name: kotlin.collections.ArraysKt under the name xf.j_2 (q = filterNotNull).
package xf;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class j_2 {
    private j_2() {}

    /** filterNotNull(array) */
    public static <T> List<T> q(T[] array) { return ArraysKt.filterNotNull(array); }
}
