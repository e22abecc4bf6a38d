// Stand-in for a made-up name: androidx.compose.material3.TextKt under the name app.sticker.MaterialText
// (text = Text(String, ...)), as app.sticker.ba_2.b, run by the real material3 Text.
package app.sticker;

import androidx.compose.runtime.Composer;

public final class MaterialText extends ba_2 {
    private MaterialText() {}

    /** material3 Text(text, modifier, color, ...), as app.sticker.ba_2.b. */
    public static void text(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
