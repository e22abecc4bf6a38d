// Stand-in for a made-up name: androidx.compose.material3.TextKt under the name app.sticker.TextViews
// (text = Text(String, ...), annotatedText = Text(AnnotatedString, ...)), as app.sticker.ba_2 (b and c;
// extends it), run by the real material3 Text.
package app.sticker;

import androidx.compose.runtime.Composer;
import java.util.Map;

public final class TextViews extends ba_2 {
    private TextViews() {}

    /** Text(String, ...), as ba_2.b. */
    public static void text(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    /** Text(AnnotatedString, ...), as ba_2.c. */
    public static void annotatedText(Object text, Object modifier, long color, long fontSize, Object fontWeight,
            long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Map<?, ?> inlineContent, Object onTextLayout, Object style, Composer composer, int changed, int changed1,
            int defaults) {
        c(text, modifier, color, fontSize, fontWeight, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines,
                inlineContent, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
