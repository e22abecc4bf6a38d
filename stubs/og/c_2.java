// Stand-in for a minified name: kotlin.ranges.IntProgressionIterator under the name og.c_2
// (R = hasNext, nextInt()). The same stepping as the real iterator.
package og;

import java.util.NoSuchElementException;

public final class c_2 {
    private final int step;
    private final int finalElement;
    private int next;
    public boolean R;

    public c_2(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.R = step > 0 ? first <= last : first >= last;
        this.next = R ? first : last;
    }

    public int nextInt() {
        int value = next;
        if (value == finalElement) {
            if (!R) throw new NoSuchElementException();
            R = false;
        } else {
            next += step;
        }
        return value;
    }
}
