// Stand-in for a minified name: androidx.compose.foundation BackgroundKt and ClickableKt merged under
// the name a_2 (b = background(color, shape), a = background(brush), f = clickable with the default
// mask). Color travels as its raw long; each member hands on to the real library.
package androidx.compose.foundation;

import a3.q_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.semantics.Role;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import standin.compose.Lib;

public final class a_2 {
    private a_2() {}

    private static final MethodHandle BACKGROUND = Lib.find(BackgroundKt.class, "background-bw27NRU", Modifier.class, Modifier.class, long.class, Shape.class);
    private static final MethodHandle BACKGROUND_BRUSH_DEFAULT = Lib.find(BackgroundKt.class, "background$default", Modifier.class, Modifier.class, Brush.class, Shape.class, float.class, int.class, Object.class);
    private static final MethodHandle CLICKABLE_DEFAULT = Lib.find(ClickableKt.class, "clickable-XHw0xAI$default", Modifier.class, Modifier.class, boolean.class, String.class, Role.class, Function0.class, int.class, Object.class);

    /** background(brush) (shape RectangleShape, alpha 1). */
    public static q_2 a(Modifier modifier, Brush brush) {
        try {
            return q_2.of((Modifier) BACKGROUND_BRUSH_DEFAULT.invokeExact(modifier, brush, (Shape) null, 0.0f, 6, (Object) null));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** background(color, shape). */
    public static q_2 b(Modifier modifier, long color, Shape shape) {
        try {
            return q_2.of((Modifier) BACKGROUND.invokeExact(modifier, color, shape));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /**
     * clickable(enabled, onClickLabel, role, onClick) with the default mask (bit 0 = enabled,
     * bit 1 = onClickLabel, bit 2 = role). The role may be a g4.i_2.
     */
    public static q_2 f(Modifier modifier, boolean enabled, String onClickLabel, Object role, Function0 onClick, int defaults) {
        try {
            return q_2.of((Modifier) CLICKABLE_DEFAULT.invokeExact(modifier, enabled, onClickLabel, g4.i_2.unwrap(role), onClick, defaults, (Object) null));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }
}
