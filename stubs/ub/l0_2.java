// Stand-in for a minified name: Guava's ImmutableList under the name ub.l0_2 (an immutable List;
// o() = builder(), the builder stand-in ub.j0_2). Its list form is ub.g1_2.
package ub;

import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class l0_2<E> extends AbstractList<E> implements RandomAccess {
    /** ImmutableList's EMPTY_ITR. */
    public static final c0_2 Q = new c0_2(com.google.common.collect.ImmutableList.of().listIterator());

    l0_2() {}

    public static <E> j0_2<E> o() {
        return new j0_2<>(4);
    }
}
