// Stand-in for a made-up name: androidx.compose.material3.IconKt under the name app.sticker.IconViews
// (icon = Icon(ImageVector, contentDescription, modifier, tint)), as app.sticker.m4_2 (b; extends it),
// run by the real material3 Icon.
package app.sticker;

import androidx.compose.runtime.Composer;

public final class IconViews extends m4_2 {
    private IconViews() {}

    /** Icon(imageVector, contentDescription, modifier, tint), as m4_2.b. */
    public static void icon(Object imageVector, String contentDescription, Object modifier, long tint, Composer composer,
            int changed, int defaults) {
        b(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
