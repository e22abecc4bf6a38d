// Stand-in for a minified name: androidx.compose.material3.FilterChipDefaults under the name
// app.sticker.u3_2 (a = filterChipColors(labelColor, selectedContainerColor), the other ten colors
// defaulted).
package app.sticker;

import androidx.compose.material3.FilterChipDefaults;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import standin.compose.Real;

/**
 * Unlike the library's twelve-color filterChipColors, only labelColor and selectedContainerColor
 * can be set; the mask 0xFFF without bits 1 and 7 defaults the other ten.
 */
public final class u3_2 {
    private u3_2() {}

    private static MethodHandle colors;

    public static SelectableChipColors a(long labelColor, long selectedContainerColor, Composer composer) {
        if (colors == null) {
            Class<?>[] params = new Class<?>[16];
            for (int i = 0; i < 12; i++) params[i] = long.class;
            params[12] = Composer.class;
            params[13] = int.class;
            params[14] = int.class;
            params[15] = int.class;
            colors = Real.virtual(FilterChipDefaults.class, "filterChipColors-XqyqHi0", SelectableChipColors.class, params);
        }
        // containerColor, labelColor, iconColor, disabledContainerColor, disabledLabelColor,
        // disabledLeadingIconColor, disabledTrailingIconColor, selectedContainerColor, ...
        Object[] args = new Object[17];
        args[0] = FilterChipDefaults.INSTANCE;
        for (int i = 1; i <= 12; i++) args[i] = 0L;
        args[2] = labelColor;
        args[8] = selectedContainerColor;
        args[13] = composer;
        args[14] = 0;
        args[15] = 0;
        args[16] = 0xFFF & ~((1 << 1) | (1 << 7));
        return (SelectableChipColors) Real.call(colors, args);
    }
}
