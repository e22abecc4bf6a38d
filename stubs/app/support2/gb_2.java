// Stand-in for a minified name: kotlin.ranges.RangesKt under the name app.support2.gb_2
// (c = coerceIn(Int), h = until, f = the slider range 0f..3f as its one caller has it).
package app.support2;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class gb_2 {
    private gb_2() {}

    /** coerceIn(value, min, max) */
    public static int c(int value, int min, int max) { return RangesKt.coerceIn(value, min, max); }

    /** start until end */
    public static og.b_2 h(int start, int end) { return new og.b_2(RangesKt.until(start, end)); }

    /** 0f..3f (rangeTo with the constants of its one caller, the four-position font scale slider) */
    public static ClosedFloatingPointRange<Float> f() { return RangesKt.rangeTo(0f, 3f); }
}
