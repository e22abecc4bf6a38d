// Stand-in for a minified name: androidx.compose.foundation.text.LegacyTextFieldState under the name
// a2.v1_2 (holds the real state; a = its TextDelegate, as the nested Delegate: b = style, g = density,
// h = font family resolver).
package a2;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextDelegate;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;

public final class v1_2 {
    public final LegacyTextFieldState real;

    public v1_2(LegacyTextFieldState real) { this.real = real; }

    /** state.textDelegate */
    public Delegate getA() { return new Delegate(real.getTextDelegate()); }

    /** androidx.compose.foundation.text.TextDelegate, as the state hands it out. */
    public static final class Delegate {
        public final TextDelegate real;

        Delegate(TextDelegate real) { this.real = real; }

        public TextStyle getB() { return real.getStyle(); }
        public Density getG() { return real.getDensity(); }
        public FontFamily.Resolver getH() { return real.getFontFamilyResolver(); }
    }
}
