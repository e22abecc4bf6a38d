// Stand-in for a made-up name: material3's FilterChipDefaults.filterChipColors under the name
// app.sticker.RadioDefaults (colors(labelColor, selectedContainerColor)), as app.sticker.u3_2.a.
package app.sticker;

import androidx.compose.material3.SelectableChipColors;
import androidx.compose.runtime.Composer;

public final class RadioDefaults {
    private RadioDefaults() {}

    public static SelectableChipColors colors(long labelColor, long selectedContainerColor, Composer composer) {
        return u3_2.a(labelColor, selectedContainerColor, composer);
    }
}
