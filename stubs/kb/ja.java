// Stand-in for a minified name: androidx.compose.foundation.ScrollKt under the name kb.ja
// (c = rememberScrollState(), d = verticalScroll(state)). Each member hands on to the real ScrollKt.
package kb;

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

    private static final MethodHandle SCROLL_DEFAULT = Lib.find(ScrollKt.class, "verticalScroll$default", Modifier.class, Modifier.class, ScrollState.class, boolean.class, FlingBehavior.class, boolean.class, int.class, Object.class);

    /** rememberScrollState() (initial 0). */
    public static ScrollState c(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** Modifier.verticalScroll(state) (enabled, no fling override, not reversed). */
    public static q_2 d(Modifier modifier, ScrollState state) {
        try {
            return q_2.of((Modifier) SCROLL_DEFAULT.invokeExact(modifier, state, false, (FlingBehavior) null, false, 14, (Object) null));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }
}
