// Stand-in for a made-up name: androidx.compose.ui.text.font.FontWeight under the name app.style.ButtonStyle
// (filled = FontWeight.SemiBold, the weight of a filled button's label), the real FontWeight that the Text
// stand-in hands on to the real Text.
package app.style;

import androidx.compose.ui.text.font.FontWeight;

public final class ButtonStyle {
    private ButtonStyle() {}

    /** FontWeight.SemiBold. */
    public static final FontWeight filled = FontWeight.Companion.getSemiBold();
}
