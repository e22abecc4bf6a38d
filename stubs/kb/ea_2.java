// Stand-in for a minified name: androidx.compose.foundation.BorderKt under the name kb.ea_2
// (a = border(width, color, shape)). Dp travels as its raw float and Color as its raw long; hands on
// to the real BorderKt.
package kb;

import a3.q_2;
import androidx.compose.foundation.BorderKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import standin.compose.Lib;

public final class ea_2 {
    private ea_2() {}

    private static final MethodHandle BORDER = Lib.find(BorderKt.class, "border-xT4_qwU", Modifier.class, Modifier.class, float.class, long.class, Shape.class);

    /** border(width, color, shape). */
    public static q_2 a(Modifier modifier, float width, long color, Shape shape) {
        try {
            return q_2.of((Modifier) BORDER.invokeExact(modifier, width, color, shape));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }
}
