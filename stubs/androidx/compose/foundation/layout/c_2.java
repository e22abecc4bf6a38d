// Stand-in for a minified name: androidx.compose.foundation.layout.SizeKt under the name c_2 (size,
// width, height, fillMax*, widthIn/heightIn). Dp travels as its raw float; each member hands on to
// the real SizeKt.
package androidx.compose.foundation.layout;

import a3.q_2;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import standin.compose.Lib;

public final class c_2 {
    private c_2() {}

    private static final MethodHandle WIDTH = Lib.find(SizeKt.class, "width-3ABfNKs", Modifier.class, Modifier.class, float.class);
    private static final MethodHandle HEIGHT = Lib.find(SizeKt.class, "height-3ABfNKs", Modifier.class, Modifier.class, float.class);
    private static final MethodHandle SIZE = Lib.find(SizeKt.class, "size-3ABfNKs", Modifier.class, Modifier.class, float.class);
    private static final MethodHandle SIZE_WH = Lib.find(SizeKt.class, "size-VpY3zN4", Modifier.class, Modifier.class, float.class, float.class);
    private static final MethodHandle WIDTH_IN = Lib.find(SizeKt.class, "widthIn-VpY3zN4$default", Modifier.class, Modifier.class, float.class, float.class, int.class, Object.class);
    private static final MethodHandle FILL_MAX_WIDTH_DEFAULT = Lib.find(SizeKt.class, "fillMaxWidth$default", Modifier.class, Modifier.class, float.class, int.class, Object.class);
    private static final MethodHandle HEIGHT_IN = Lib.find(SizeKt.class, "heightIn-VpY3zN4$default", Modifier.class, Modifier.class, float.class, float.class, int.class, Object.class);

    /** fillMaxSize() (the library's FillWholeMaxSize element). */
    public static final q_2 b = q_2.of(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));

    /** fillMaxWidth(fraction). */
    public static q_2 c(Modifier modifier, float fraction) {
        return q_2.of(SizeKt.fillMaxWidth(modifier, fraction));
    }

    /** fillMaxWidth() with the default fraction. */
    public static q_2 d(Modifier modifier) {
        try {
            return q_2.of((Modifier) FILL_MAX_WIDTH_DEFAULT.invokeExact(modifier, 0.0f, 1, (Object) null));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** height(dp). */
    public static q_2 e(Modifier modifier, float height) {
        try {
            return q_2.of((Modifier) HEIGHT.invokeExact(modifier, height));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** height(dp), the dp written as a whole number. */
    public static q_2 e(Modifier modifier, int height) { return e(modifier, (float) height); }

    /** heightIn(min, max) with the default mask (bit 0 = min, bit 1 = max left at Dp.Unspecified). */
    public static q_2 g(Modifier modifier, float min, float max, int defaults) {
        try {
            return q_2.of((Modifier) HEIGHT_IN.invokeExact(modifier, min, max, defaults, (Object) null));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** size(dp). */
    public static q_2 m(Modifier modifier, float size) {
        try {
            return q_2.of((Modifier) SIZE.invokeExact(modifier, size));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** size(dp), the dp written as a whole number. */
    public static q_2 m(Modifier modifier, int size) { return m(modifier, (float) size); }

    /** size(width, height). */
    public static q_2 n(Modifier modifier, float width, float height) {
        try {
            return q_2.of((Modifier) SIZE_WH.invokeExact(modifier, width, height));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** width(dp). */
    public static q_2 q(Modifier modifier, float width) {
        try {
            return q_2.of((Modifier) WIDTH.invokeExact(modifier, width));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** width(dp), the dp written as a whole number. */
    public static q_2 q(Modifier modifier, int width) { return q(modifier, (float) width); }

    /** widthIn(min, max) with the default mask (bit 0 = min, bit 1 = max left at Dp.Unspecified). */
    public static q_2 s(Modifier modifier, float min, float max, int defaults) {
        try {
            return q_2.of((Modifier) WIDTH_IN.invokeExact(modifier, min, max, defaults, (Object) null));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }
}
