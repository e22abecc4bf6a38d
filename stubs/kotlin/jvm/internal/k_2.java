// Stand-in for a minified name: kotlin.jvm.internal.ArrayIteratorKt under the name kotlin.jvm.internal.k_2
// (d = iterator(array)).
package kotlin.jvm.internal;

import java.util.Iterator;

public final class k_2 {
    private k_2() {}

    public static <T> Iterator<T> d(T[] array) { return ArrayIteratorKt.iterator(array); }
}
