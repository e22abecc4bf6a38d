// Stand-in for a minified name: Guava's ImmutableList.Itr under the name ub.c0_2, as ImmutableList's empty
// list iterator (EMPTY_ITR, which ub.l0_2.Q holds): real is ImmutableList.of().listIterator().
package ub;

import com.google.common.collect.UnmodifiableListIterator;

public final class c0_2 {
    public final UnmodifiableListIterator<?> real;

    c0_2(UnmodifiableListIterator<?> real) {
        this.real = real;
    }
}
