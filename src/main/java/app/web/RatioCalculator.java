/*
 * The constructor used sets kind. Kind 0 passes count to a callback and returns wf.y_2.a. Kind 1
 * returns count divided by the list size as a Float.
 */
package app.web;

import java.util.List;

import jg.a_2;
import jg.l_2;

public final class RatioCalculator implements a_2 {
    public final int kind;
    public final int count;
    public final Object source;

    public RatioCalculator(int value, List items) {
        this.kind = 1;
        this.count = value;
        this.source = items;
    }

    public RatioCalculator(l_2 cb, int value) {
        this.kind = 0;
        this.source = cb;
        this.count = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((l_2) this.source).invoke(Integer.valueOf(this.count));
                return wf.y_2.a;
            default:
                List total = (List) this.source;
                // Float division: count 3 over 4 items gives 0.75. An empty list gives Infinity,
                // or NaN when count is 0, rather than an exception.
                return Float.valueOf(((float) this.count) / total.size());
        }
    }
}
