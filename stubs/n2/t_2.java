// Stand-in for a minified name: androidx.compose.material3.tokens.NavigationBarTokens under the name n2.t_2:
// a = container elevation (dp, raw); the color tokens as R8 left the ColorSchemeKeyTokens enum
// (ordinal + 1): b = active icon, c = active indicator, d = active label, e = inactive icon,
// f = inactive label.
package n2;

import androidx.compose.material3.tokens.NavigationBarTokens;
import standin.compose.Real;

public final class t_2 {
    private t_2() {}

    public static final float a = (Float) Real.call(Real.virtual(NavigationBarTokens.class, "getContainerElevation-D9Ej5fM",
            float.class), NavigationBarTokens.INSTANCE);
    public static final int b = NavigationBarTokens.INSTANCE.getItemActiveIconColor().ordinal() + 1;
    public static final int c = NavigationBarTokens.INSTANCE.getItemActiveIndicatorColor().ordinal() + 1;
    public static final int d = NavigationBarTokens.INSTANCE.getItemActiveLabelTextColor().ordinal() + 1;
    public static final int e = NavigationBarTokens.INSTANCE.getItemInactiveIconColor().ordinal() + 1;
    public static final int f = NavigationBarTokens.INSTANCE.getItemInactiveLabelTextColor().ordinal() + 1;
}
