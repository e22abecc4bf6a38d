// Stand-in for a minified name: Guava's ImmutableList.Builder under the name ub.j0_2 (new j0_2(capacity),
// d = addAll, g = build, giving the list stand-in ub.g1_2); it hands on to the real Guava builder.
package ub;

import com.google.common.collect.ImmutableList;

public final class j0_2<E> {
    public final ImmutableList.Builder<E> real;

    public j0_2(int expectedSize) {
        this.real = ImmutableList.builderWithExpectedSize(expectedSize);
    }

    public j0_2<E> d(Iterable<? extends E> elements) {
        real.addAll(elements);
        return this;
    }

    public g1_2<E> g() {
        return new g1_2<>(real.build());
    }
}
