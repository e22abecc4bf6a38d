// Stand-in for a minified name: kotlin.ranges.RangesKt under the name kb.gb_2 (b = coerceIn(Float)).
package kb;

import kotlin.ranges.RangesKt;

public final class gb_2 {
    private gb_2() {}

    /** coerceIn(value, min, max) */
    public static float b(float value, float min, float max) { return RangesKt.coerceIn(value, min, max); }
}
