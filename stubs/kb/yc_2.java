// Stand-in for a minified name: Guava's ImmutableList (as shaded into the app) under the name kb.yc_2:
// j = internalArray, i = internalArrayStart, f = internalArrayEnd, subList = a view over this list
// (the slice kb.ec_2). Guava's own class keeps those members package-private, so the stand-in carries them.
package kb;

import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class yc_2 extends AbstractList<Object> implements RandomAccess {
    /** internalArray(): the backing array, or null when the list has none. */
    public Object[] j() {
        return null;
    }

    /** internalArrayStart(): only lists that have a backing array know it. */
    public int i() {
        throw new UnsupportedOperationException();
    }

    /** internalArrayEnd(): only lists that have a backing array know it. */
    public int f() {
        throw new UnsupportedOperationException();
    }

    /** subList(from, to): this list when it spans all of it, else a view over positions from to to. */
    @Override
    public yc_2 subList(int from, int to) {
        z8_2.g(from, to, size());
        int length = to - from;
        if (length == size()) {
            return this;
        }
        // kb.ec_2 (the slice) is a project class; it is named here, not imported, so that this
        // stand-in compiles without it.
        try {
            return (yc_2) Class.forName("kb.ec_2").getConstructor(yc_2.class, int.class, int.class)
                    .newInstance(this, from, length);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
