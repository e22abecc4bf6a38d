// Stand-in for a minified name: androidx.compose.material3.TabKt under the name app.sticker.n9_2
// (b = Tab(selected, onClick, modifier, enabled, text, selectedContentColor, unselectedContentColor)).
// The callers' version has no icon and interactionSource and takes no default mask: slots left null,
// false or 0 there are defaulted.
package app.sticker;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import standin.compose.Real;

public final class n9_2 {
    private n9_2() {}

    private static MethodHandle tab;

    public static void b(boolean selected, Object onClick, Object modifier, boolean enabled, Object text,
            long selectedContentColor, long unselectedContentColor, Composer composer, int changed) {
        if (tab == null) {
            tab = Real.method(Real.type("androidx.compose.material3.TabKt"), "Tab-wqdebIU", void.class, boolean.class,
                    Function0.class, Modifier.class, boolean.class, Function2.class, Function2.class, long.class, long.class,
                    MutableInteractionSource.class, Composer.class, int.class, int.class);
        }
        int mask = (1 << 5) | (1 << 8);
        if (modifier == null) mask |= 1 << 2;
        if (!enabled) mask |= 1 << 3;
        if (text == null) mask |= 1 << 4;
        if (selectedContentColor == 0L) mask |= 1 << 6;
        if (unselectedContentColor == 0L) mask |= 1 << 7;
        Real.call(tab, selected, onClick, Real.of(modifier, Modifier.class), true, Real.block(text, 2), null, selectedContentColor,
                unselectedContentColor, null, composer, changed, mask);
    }
}
