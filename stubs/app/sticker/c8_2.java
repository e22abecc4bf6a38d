// Stand-in for a minified name: androidx.compose.material3.SliderDefaults under the name app.sticker.c8_2
// (c = colors(thumbColor, activeTrackColor), the other eight colors defaulted).
package app.sticker;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import standin.compose.Real;

/**
 * Unlike the library's ten-color SliderDefaults.colors, only thumbColor and activeTrackColor can
 * be set here; the mask 0b1111111100 defaults the other eight.
 */
public final class c8_2 {
    private c8_2() {}

    private static MethodHandle colors;

    public static SliderColors c(long thumbColor, long activeTrackColor, Composer composer) {
        if (colors == null) {
            colors = Real.virtual(SliderDefaults.class, "colors-q0g_0yA", SliderColors.class, long.class, long.class, long.class,
                    long.class, long.class, long.class, long.class, long.class, long.class, long.class, Composer.class,
                    int.class, int.class, int.class);
        }
        return (SliderColors) Real.call(colors, SliderDefaults.INSTANCE, thumbColor, activeTrackColor, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, composer, 0, 0, 0b1111111100);
    }
}
