// Stand-in for a made-up name: androidx.compose.material3.IconKt under the name app.sticker.Icon
// (show = Icon(ImageVector, contentDescription, modifier, tint)), as app.sticker.m4_2 (b; extends it),
// run by the real material3 Icon.
package app.sticker;

import androidx.compose.runtime.Composer;

public final class Icon extends m4_2 {
    private Icon() {}

    /** Icon(imageVector, contentDescription, modifier, tint), as m4_2.b. */
    public static void show(Object imageVector, String contentDescription, Object modifier, long tint, Composer composer,
            int changed, int defaults) {
        b(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
