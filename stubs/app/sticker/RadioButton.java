// Stand-in for a made-up name: material3's FilterChip under the name app.sticker.RadioButton (option =
// FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, colors, elevation, border); the
// callers' default mask leaves colors, index 8 of the full list, as the one given), as k2.c1_2.c.
package app.sticker;

import androidx.compose.runtime.Composer;

public final class RadioButton {
    private RadioButton() {}

    public static void option(boolean selected, Object onClick, Object label, Object modifier, boolean enabled,
            Object leadingIcon, Object colors, Object elevation, Object border, Composer composer, int changed, int defaults) {
        k2.c1_2.c(selected, onClick, label, modifier, enabled, leadingIcon, colors, elevation, border, composer, changed, defaults);
    }
}
