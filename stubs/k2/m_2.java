// Stand-in for a minified name: androidx.compose.material3.AppBarKt under the name k2.m_2 (b =
// TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors); colors come
// as app.sticker.fa_2). The callers' version takes no default mask: slots left null (or a zero
// expandedHeight) are defaulted, and so is scrollBehavior.
package k2;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import standin.compose.Real;

public final class m_2 {
    private m_2() {}

    private static MethodHandle bar;

    public static void b(Object title, Object modifier, Object navigationIcon, Object actions, float expandedHeight,
            Object windowInsets, Object colors, Composer composer, int changed) {
        if (bar == null) {
            bar = Real.method(Real.type("androidx.compose.material3.AppBarKt"), "TopAppBar-GHTll3U", void.class, Function2.class,
                    Modifier.class, Function2.class, Function3.class, float.class, WindowInsets.class, TopAppBarColors.class,
                    TopAppBarScrollBehavior.class, Composer.class, int.class, int.class);
        }
        int mask = 1 << 7;
        if (modifier == null) mask |= 1 << 1;
        if (navigationIcon == null) mask |= 1 << 2;
        if (actions == null) mask |= 1 << 3;
        if (expandedHeight == 0f) mask |= 1 << 4;
        if (windowInsets == null) mask |= 1 << 5;
        if (colors == null) mask |= 1 << 6;
        TopAppBarColors realColors = colors instanceof app.sticker.fa_2 ? ((app.sticker.fa_2) colors).real() : (TopAppBarColors) colors;
        Real.call(bar, Real.block(title, 2), Real.of(modifier, Modifier.class), Real.block(navigationIcon, 2), Real.block(actions, 3),
                expandedHeight, windowInsets, realColors, null, composer, changed, mask);
    }
}
