// Stand-in for a minified name: kotlin.ranges.IntRange under the name og.b_2 (iterator() gives an og.c_2).
package og;

import kotlin.ranges.IntRange;

public final class b_2 {
    public final IntRange real;

    public b_2(IntRange real) {
        this.real = real;
    }

    public c_2 iterator() { return new c_2(real.getFirst(), real.getLast(), real.getStep()); }
}
