// Stand-in for a minified name: androidx.compose.ui.text.style.TextAlign (boxed) under the name u4.k_2,
// made as new k_2(value) (1 = Left, 2 = Right, 3 = Center, 4 = Justify, 5 = Start, 6 = End); real() is the
// library's TextAlign of that value.
package u4;

import androidx.compose.ui.text.style.TextAlign;
import java.lang.invoke.MethodHandle;
import standin.compose.Lib;

public final class k_2 {
    private static final MethodHandle BOX = Lib.find(TextAlign.class, "box-impl", TextAlign.class, int.class);

    /** The alignment's int value. */
    public final int a;

    public k_2(int value) { this.a = value; }

    /** The library's TextAlign of this value. */
    public TextAlign real() {
        try {
            return (TextAlign) BOX.invokeExact(a);
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** An alignment the callers hand over (this stand-in, a real TextAlign or null) as the real one. */
    public static TextAlign real(Object align) {
        if (align == null || align instanceof TextAlign) return (TextAlign) align;
        return ((k_2) align).real();
    }

    @Override public boolean equals(Object o) { return o instanceof k_2 && ((k_2) o).a == a; }
    @Override public int hashCode() { return a; }
    @Override public String toString() { return real().toString(); }
}
