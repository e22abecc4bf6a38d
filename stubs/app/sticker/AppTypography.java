// Stand-in for a made-up name: androidx.compose.material3.Typography (the one the app's theme provides
// as AppTheme.LocalAppTypography) under the name app.sticker.AppTypography, as app.sticker.ha_2 (extends
// it), with the styles named as the callers read them: caption = bodySmall, body = bodyMedium (as j4.o0).
package app.sticker;

import androidx.compose.material3.Typography;

public class AppTypography extends ha_2 {
    /** bodySmall. */
    public final j4.o0 caption;
    /** bodyMedium. */
    public final j4.o0 body;

    protected AppTypography(Typography real) {
        super(real);
        caption = l;
        body = k;
    }

    private static volatile AppTypography lastApp;

    /** The stand-in of a real Typography (the last one is kept, as a theme rarely changes). */
    public static AppTypography of(Typography typography) {
        AppTypography cached = lastApp;
        if (cached != null && cached.real == typography) return cached;
        return lastApp = new AppTypography(typography);
    }
}
