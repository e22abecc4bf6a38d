// Stand-in for a minified name: androidx.compose.ui.text.font.FontStyle (boxed) under the name n4.i_2,
// made as new i_2(value) (0 = Normal, 1 = Italic); real() is the library's FontStyle of that value.
package n4;

import androidx.compose.ui.text.font.FontStyle;
import java.lang.invoke.MethodHandle;
import standin.compose.Lib;

public final class i_2 {
    private static final MethodHandle BOX = Lib.find(FontStyle.class, "box-impl", FontStyle.class, int.class);

    /** The style's int value. */
    public final int a;

    public i_2(int value) { this.a = value; }

    /** The library's FontStyle of this value. */
    public FontStyle real() {
        try {
            return (FontStyle) BOX.invokeExact(a);
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** A font style the callers hand over (this stand-in, a real FontStyle or null) as the real one. */
    public static FontStyle real(Object style) {
        if (style == null || style instanceof FontStyle) return (FontStyle) style;
        return ((i_2) style).real();
    }

    @Override public boolean equals(Object o) { return o instanceof i_2 && ((i_2) o).a == a; }
    @Override public int hashCode() { return a; }
    @Override public String toString() { return real().toString(); }
}
