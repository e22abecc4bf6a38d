// Stand-in for a minified name: the runtime's copy of kotlinx.collections.immutable PersistentOrderedSet
// (androidx.compose.runtime.external...persistentOrderedSet.PersistentOrderedSet) under the name u2.b_2
// (an internal class of the runtime: this holds one; P = firstElement, Q = lastElement, R = hashMap as
// the nested Entries: containsKey, get (u2.a_2 links), c = put). Running is the Recomposer's
// _runningRecomposers flow as the decompiled addRunning reads it (value, compareAndSet on these).
package u2;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet;
import kotlinx.coroutines.flow.MutableStateFlow;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class b_2 {
    public final PersistentOrderedSet real;
    /** firstElement, lastElement, hashMap (the set is persistent: they never change) */
    public final Object P;
    public final Object Q;
    public final Entries R;

    public b_2(PersistentOrderedSet real) {
        this.real = real;
        this.P = real.getFirstElement$runtime();
        this.Q = real.getLastElement$runtime();
        this.R = new Entries(real.getHashMap$runtime());
    }

    /** PersistentOrderedSet(firstElement, lastElement, hashMap) */
    public b_2(Object first, Object last, Entries hashMap) { this(new PersistentOrderedSet(first, last, hashMap.real)); }

    public boolean isEmpty() { return real.isEmpty(); }

    /** The set's PersistentHashMap of element to Links. */
    public static final class Entries {
        public final PersistentHashMap real;

        Entries(PersistentHashMap real) { this.real = real; }

        public boolean containsKey(Object key) { return real.containsKey(key); }

        /** The links of an element (u2.a_2), or null. */
        public Object get(Object key) {
            Links links = (Links) real.get(key);
            return links == null ? null : new a_2(links);
        }

        /** put(key, links) */
        public Entries c(Object key, a_2 links) { return new Entries(real.put(key, links.real)); }
    }

    /** A MutableStateFlow of PersistentOrderedSet, read and updated through this stand-in. */
    public static final class Running {
        public final MutableStateFlow real;

        public Running(MutableStateFlow real) { this.real = real; }

        public b_2 getValue() { return new b_2((PersistentOrderedSet) real.getValue()); }

        public boolean compareAndSet(b_2 expect, b_2 update) { return real.compareAndSet(expect.real, update.real); }
    }
}
