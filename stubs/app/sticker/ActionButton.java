// Stand-in for a made-up name: material3's TextButton under the name app.sticker.ActionButton
// (textButton = TextButton(onClick, modifier, enabled, ..., content)), as app.sticker.c7_2.j.
package app.sticker;

import androidx.compose.runtime.Composer;

public final class ActionButton {
    private ActionButton() {}

    public static void textButton(Object onClick, Object modifier, boolean enabled, Object p3, Object p4, Object p5,
            Object content, Composer composer, int changed, int defaults) {
        c7_2.j(onClick, modifier, enabled, p3, p4, p5, content, composer, changed, defaults);
    }
    /** TextButton, as textButton (ButtonContentLambda's name). */
    public static void showButton(Object onClick, Object modifier, boolean enabled, Object p3, Object p4, Object p5,
            Object content, Composer composer, int changed, int defaults) {
        c7_2.j(onClick, modifier, enabled, p3, p4, p5, content, composer, changed, defaults);
    }

    /** IconButton(onClick, modifier, enabled, colors, content), as c7_2.f. */
    public static void showCompactButton(Object onClick, Object modifier, boolean enabled, Object colors, Object content,
            Composer composer, int changed, int defaults) {
        c7_2.f(onClick, modifier, enabled, colors, content, composer, changed, defaults);
    }
}
