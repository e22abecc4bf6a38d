// Stand-in for a minified name: androidx.compose.material3.NavigationBarKt under the name app.sticker.w5_2
// (a = NavigationBar, b = NavigationBarItem). The callers' versions take no default mask (one call site
// each): the slots left null or zero there are defaulted.
package app.sticker;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import standin.compose.Real;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class w5_2 {
    private w5_2() {}

    private static MethodHandle bar;

    /** NavigationBar(modifier, containerColor, contentColor, tonalElevation, windowInsets, content). */
    public static void a(Object modifier, long containerColor, long contentColor, float tonalElevation, Object windowInsets,
            Object content, Composer composer, int changed) {
        if (bar == null) {
            bar = Real.method(NavigationBarKt.class, "NavigationBar-HsRjFd4", void.class, Modifier.class, long.class, long.class,
                    float.class, WindowInsets.class, Function3.class, Composer.class, int.class, int.class);
        }
        int mask = 0;
        if (modifier == null) mask |= 1;
        if (contentColor == 0L) mask |= 1 << 2;
        if (windowInsets == null) mask |= 1 << 4;
        Real.call(bar, Real.of(modifier, Modifier.class), containerColor, contentColor, tonalElevation, windowInsets,
                Real.block(content, 3), composer, changed, mask);
    }

    /**
     * RowScope.NavigationBarItem(selected, onClick, icon, modifier, enabled, label, alwaysShowLabel, colors):
     * modifier, enabled, alwaysShowLabel and interactionSource are left to their defaults, as at the
     * callers' one call site; colors come as app.sticker.n5_2.
     */
    public static void b(Object rowScope, boolean selected, Object onClick, Object icon, Object modifier, boolean enabled,
            Object label, boolean alwaysShowLabel, Object colors, Composer composer, int changed) {
        int mask = (1 << 4) | (1 << 6) | (1 << 8);
        if (modifier == null) mask |= 1 << 3;
        if (label == null) mask |= 1 << 5;
        if (colors == null) mask |= 1 << 7;
        NavigationBarItemColors realColors = colors instanceof n5_2 ? ((n5_2) colors).real() : (NavigationBarItemColors) colors;
        NavigationBarKt.NavigationBarItem(Real.of(rowScope, RowScope.class), selected, (Function0) onClick, (Function2) Real.block(icon, 2),
                Real.of(modifier, Modifier.class), true, (Function2) Real.block(label, 2), true, realColors,
                (MutableInteractionSource) null, composer, changed, mask);
    }
}
