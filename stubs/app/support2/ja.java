// Stand-in for a minified name: androidx.compose.foundation.ScrollKt under the name app.support2.ja
// (b = horizontalScroll(state), c = rememberScrollState()). Each member hands on to the real ScrollKt.
// Also (material-icons): a = Icons.Filled.Contrast.
package app.support2;

import a3.q_2;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.gestures.FlingBehavior;
import java.lang.invoke.MethodHandle;
import standin.compose.Lib;

public final class ja {
    private ja() {}

    private static final MethodHandle SCROLL_DEFAULT = Lib.find(ScrollKt.class, "horizontalScroll$default", Modifier.class, Modifier.class, ScrollState.class, boolean.class, FlingBehavior.class, boolean.class, int.class, Object.class);

    /** Modifier.horizontalScroll(state) (enabled, no fling override, not reversed). */
    public static q_2 b(Modifier modifier, ScrollState state) {
        try {
            return q_2.of((Modifier) SCROLL_DEFAULT.invokeExact(modifier, state, false, (FlingBehavior) null, false, 14, (Object) null));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** rememberScrollState() (initial 0). */
    public static ScrollState c(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** Icons.Filled.Contrast (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector a() {
        return androidx.compose.material.icons.filled.ContrastKt.getContrast(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
