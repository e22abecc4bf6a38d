// Stand-in for a minified name: material3's app bar tokens (androidx.compose.material3.tokens.AppBarTokens)
// under the name n2.g0_2: a = container elevation (dp, raw); the color tokens as R8 left the
// ColorSchemeKeyTokens enum (ordinal + 1): b = title, c = subtitle, d = leading (navigation) icon,
// e = on-scroll container, f = trailing (action) icon.
package n2;

import androidx.compose.material3.tokens.AppBarTokens;
import standin.compose.Real;

public final class g0_2 {
    private g0_2() {}

    public static final float a = (Float) Real.call(Real.virtual(AppBarTokens.class, "getContainerElevation-D9Ej5fM", float.class),
            AppBarTokens.INSTANCE);
    public static final int b = AppBarTokens.INSTANCE.getTitleColor().ordinal() + 1;
    public static final int c = AppBarTokens.INSTANCE.getSubtitleColor().ordinal() + 1;
    public static final int d = AppBarTokens.INSTANCE.getLeadingIconColor().ordinal() + 1;
    public static final int e = AppBarTokens.INSTANCE.getOnScrollContainerColor().ordinal() + 1;
    public static final int f = AppBarTokens.INSTANCE.getTrailingIconColor().ordinal() + 1;
}
