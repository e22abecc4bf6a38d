// Stand-in for a minified name: androidx.compose.material3.TextKt under the name app.sticker.ba_2
// (b = Text(String, ...), c = Text(AnnotatedString, ...)), run by the real material3 Text.
package app.sticker;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import java.lang.invoke.MethodHandle;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import standin.compose.Real;

public class ba_2 {
    protected ba_2() {}

    private static MethodHandle textString;
    private static MethodHandle textAnnotated;

    /**
     * material3 Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
     * textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style). The callers' version has
     * no textDecoration and onTextLayout arguments (always left to their defaults); their changed
     * bits and default mask are already laid out for all 17 parameters of Text--4IGK_g.
     */
    public static void b(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        if (textString == null) {
            textString = Real.method(Real.type("androidx.compose.material3.TextKt"), "Text--4IGK_g", void.class,
                    String.class, Modifier.class, long.class, long.class, FontStyle.class, FontWeight.class, FontFamily.class,
                    long.class, TextDecoration.class, TextAlign.class, long.class, int.class, boolean.class, int.class,
                    int.class, Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class);
        }
        Real.call(textString, text, Real.of(modifier, Modifier.class), color, fontSize, Real.of(fontStyle, FontStyle.class),
                Real.of(fontWeight, FontWeight.class), Real.of(fontFamily, FontFamily.class), letterSpacing, null,
                Real.of(textAlign, TextAlign.class), lineHeight, overflow, softWrap, maxLines, minLines, null,
                Real.of(style, TextStyle.class), composer, changed, changed1, defaults | (1 << 8) | (1 << 15) | Real.unset(modifier, 1) | Real.unset(style, 16));
    }

    /**
     * material3 Text(AnnotatedString text, modifier, color, fontSize, fontWeight, letterSpacing,
     * lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style). The
     * callers' version lacks fontStyle, fontFamily, textDecoration and textAlign (left to their
     * defaults); bits are laid out for the 18 parameters of Text-IbK3jfQ.
     */
    public static void c(Object text, Object modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map<?, ?> inlineContent,
            Object onTextLayout, Object style, Composer composer, int changed, int changed1, int defaults) {
        if (textAnnotated == null) {
            textAnnotated = Real.method(Real.type("androidx.compose.material3.TextKt"), "Text-IbK3jfQ", void.class,
                    AnnotatedString.class, Modifier.class, long.class, long.class, FontStyle.class, FontWeight.class,
                    FontFamily.class, long.class, TextDecoration.class, TextAlign.class, long.class, int.class, boolean.class,
                    int.class, int.class, Map.class, Function1.class, TextStyle.class, Composer.class, int.class, int.class,
                    int.class);
        }
        Real.call(textAnnotated, Real.of(text, AnnotatedString.class), Real.of(modifier, Modifier.class), color, fontSize,
                null, Real.of(fontWeight, FontWeight.class), null, letterSpacing, null, null, lineHeight, overflow, softWrap,
                maxLines, minLines, inlineContent, (Function1<?, ?>) onTextLayout, Real.of(style, TextStyle.class), composer,
                changed, changed1, defaults | (1 << 4) | (1 << 6) | (1 << 8) | (1 << 9) | Real.unset(modifier, 1) | Real.unset(style, 17));
    }
}
