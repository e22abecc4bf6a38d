// Stand-in for a minified name: kotlin.math.MathKt under the name lg.a_2 (a = roundToInt(Double),
// b = roundToInt(Float)). R8 merged a static icon cache into the same class: field a.
package lg;

import kotlin.math.MathKt;

public final class a_2 {
    private a_2() {}

    /** The cached Filled.LightMode icon (built on first use by its caller). */
    public static n3.f_2 a;

    /** roundToInt(x) */
    public static int a(double x) { return MathKt.roundToInt(x); }

    /** roundToInt(x) */
    public static int b(float x) { return MathKt.roundToInt(x); }
}
