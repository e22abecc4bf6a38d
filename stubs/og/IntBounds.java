// Stand-in for a minified name: kotlin.ranges.IntRange (first..last) under the name og.IntBounds
// (contains). Holds the real range.
package og;

import kotlin.ranges.IntRange;

public final class IntBounds {
    public final IntRange real;

    /** first..last; the decompiled constructor also passes the step, which is always 1 for a range. */
    public IntBounds(int first, int last, int step) {
        this.real = new IntRange(first, last);
    }

    public boolean contains(int value) { return real.contains(value); }
}
