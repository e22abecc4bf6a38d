// Stand-in for a made-up name (app.support2.ColorScheme) of kotlin.ranges.RangesKt as
// ProgressFraction calls it: clamp = coerceIn(Float, Float, Float); FieldUpdater's coerceIn(Int, Int, Int).
package app.support2;

import kotlin.ranges.RangesKt;

public final class ColorScheme {
    private ColorScheme() {
    }

    public static float clamp(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
