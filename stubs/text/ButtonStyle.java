// Stand-in for a made-up name: androidx.compose.ui.text.font.FontWeight under the name text.ButtonStyle
// (T = SemiBold, U = Bold, as n4.k_2 has them): each holds the real FontWeight (real), which the Text
// stand-in hands on to the real Text.
package text;

import androidx.compose.ui.text.font.FontWeight;

public final class ButtonStyle {
    /** FontWeight.SemiBold. */
    public static final ButtonStyle T = new ButtonStyle(FontWeight.Companion.getSemiBold());
    /** FontWeight.Bold. */
    public static final ButtonStyle U = new ButtonStyle(FontWeight.Companion.getBold());

    /** The real FontWeight. */
    public final FontWeight real;

    private ButtonStyle(FontWeight real) {
        this.real = real;
    }

    @Override public boolean equals(Object o) { return o instanceof ButtonStyle && ((ButtonStyle) o).real.equals(real); }
    @Override public int hashCode() { return real.hashCode(); }
    @Override public String toString() { return real.toString(); }
}
