// Stand-in for a minified name: Guava's RegularImmutableList under the name ub.g1_2, over a real Guava
// ImmutableList (T = the empty list, S = the size).
package ub;

import com.google.common.collect.ImmutableList;

public final class g1_2<E> extends l0_2<E> {
    public static final g1_2<Object> T = new g1_2<>(ImmutableList.of());

    public final ImmutableList<E> real;
    public final int S;

    public g1_2(ImmutableList<E> real) {
        this.real = real;
        this.S = real.size();
    }

    @Override
    public E get(int index) {
        return real.get(index);
    }

    @Override
    public int size() {
        return S;
    }
}
