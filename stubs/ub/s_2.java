// Stand-in for a minified name: Guava's com.google.common.collect.Iterables under the name ub.s_2
// (j = getLast).
package ub;

import com.google.common.collect.Iterables;

public final class s_2 {
    private s_2() {}

    /** getLast(iterable) */
    public static <T> T j(Iterable<T> iterable) {
        return Iterables.getLast(iterable);
    }
}
