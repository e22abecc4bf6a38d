// Stand-in for a minified name: androidx.compose.foundation.layout.PaddingKt (with AspectRatioKt
// merged in) under the name a_2: padding, PaddingValues, aspectRatio. Dp travels as its raw float;
// each member hands on to the real library.
package androidx.compose.foundation.layout;

import a3.q_2;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import standin.compose.Lib;

public final class a_2 {
    private a_2() {}

    private static final MethodHandle PADDING_ALL = Lib.find(PaddingKt.class, "padding-3ABfNKs", Modifier.class, Modifier.class, float.class);
    private static final MethodHandle PADDING_HV = Lib.find(PaddingKt.class, "padding-VpY3zN4", Modifier.class, Modifier.class, float.class, float.class);
    private static final MethodHandle PADDING_HV_DEFAULT = Lib.find(PaddingKt.class, "padding-VpY3zN4$default", Modifier.class, Modifier.class, float.class, float.class, int.class, Object.class);
    private static final MethodHandle PADDING_SIDES_DEFAULT = Lib.find(PaddingKt.class, "padding-qDBjuR0$default", Modifier.class, Modifier.class, float.class, float.class, float.class, float.class, int.class, Object.class);
    private static final MethodHandle ASPECT_RATIO_DEFAULT = Lib.find(AspectRatioKt.class, "aspectRatio$default", Modifier.class, Modifier.class, float.class, boolean.class, int.class, Object.class);
    private static final MethodHandle PADDING_VALUES_DEFAULT = Lib.find(PaddingKt.class, "PaddingValues-a9UjIt4$default", PaddingValues.class, float.class, float.class, float.class, float.class, int.class, Object.class);

    /** PaddingValues(start, top, end, bottom) with the default mask (bits 0..3, each side 0.dp). */
    public static s1.y0_2 c(float start, float top, float end, float bottom, int defaults) {
        try {
            return s1.y0_2.of((PaddingValues) PADDING_VALUES_DEFAULT.invokeExact(start, top, end, bottom, defaults, (Object) null));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** aspectRatio(ratio). */
    public static q_2 d(Modifier modifier, float ratio) {
        try {
            return q_2.of((Modifier) ASPECT_RATIO_DEFAULT.invokeExact(modifier, ratio, false, 2, (Object) null));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** padding(paddingValues). */
    public static q_2 i(Modifier modifier, PaddingValues padding) {
        return q_2.of(PaddingKt.padding(modifier, padding));
    }

    /** padding(all). */
    public static q_2 j(Modifier modifier, float all) {
        try {
            return q_2.of((Modifier) PADDING_ALL.invokeExact(modifier, all));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** padding(all), the dp written as a whole number. */
    public static q_2 j(Modifier modifier, int all) { return j(modifier, (float) all); }

    /** padding(horizontal, vertical). */
    public static q_2 k(Modifier modifier, float horizontal, float vertical) {
        try {
            return q_2.of((Modifier) PADDING_HV.invokeExact(modifier, horizontal, vertical));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** padding(horizontal, vertical), the dp written as whole numbers. */
    public static q_2 k(Modifier modifier, int horizontal, int vertical) { return k(modifier, (float) horizontal, (float) vertical); }

    /** padding(horizontal, vertical) with the default mask (bit 0 = horizontal, bit 1 = vertical). */
    public static q_2 l(Modifier modifier, float horizontal, float vertical, int defaults) {
        try {
            return q_2.of((Modifier) PADDING_HV_DEFAULT.invokeExact(modifier, horizontal, vertical, defaults, (Object) null));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** padding(horizontal, vertical) with the default mask, the horizontal dp written as a whole number. */
    public static q_2 l(Modifier modifier, int horizontal, float vertical, int defaults) { return l(modifier, (float) horizontal, vertical, defaults); }

    /** padding(horizontal, vertical) with the default mask, the vertical dp written as a whole number. */
    public static q_2 l(Modifier modifier, float horizontal, int vertical, int defaults) { return l(modifier, horizontal, (float) vertical, defaults); }

    /** padding(start, top, end, bottom) with the default mask (bits 0..3). */
    public static q_2 n(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        try {
            return q_2.of((Modifier) PADDING_SIDES_DEFAULT.invokeExact(modifier, start, top, end, bottom, defaults, (Object) null));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }
}
