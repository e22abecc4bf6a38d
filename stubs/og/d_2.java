// Stand-in for a minified name: kotlin.ranges.IntProgression under the name og.d_2 (iterator() gives an
// og.c_2). Holds the real progression.
package og;

import kotlin.ranges.IntProgression;

public final class d_2 {
    public final IntProgression real;

    public d_2(int first, int last, int step) {
        this.real = IntProgression.Companion.fromClosedRange(first, last, step);
    }

    public c_2 iterator() { return new c_2(real.getFirst(), real.getLast(), real.getStep()); }
}
