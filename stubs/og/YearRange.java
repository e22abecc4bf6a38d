// Stand-in for a minified name: kotlin.ranges.IntRange (first..last) under the name og.YearRange, as
// og.IntBounds: the years a date picker offers. Holds the real range (real), which the date-picker
// stand-in (app.sticker.DatePickerFactory) hands on.
package og;

import kotlin.ranges.IntRange;

public final class YearRange {
    public final IntRange real;

    /** first..last; the decompiled constructor also passes the step, which is always 1 for a range. */
    public YearRange(int first, int last, int step) {
        this.real = new IntRange(first, last);
    }
}
