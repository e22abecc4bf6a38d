// Stand-in for a minified name: androidx.compose.ui.text.style.TextDecoration under the name u4.l_2
// (a = its mask; c = Underline); real() is the library's TextDecoration of that mask.
package u4;

import androidx.compose.ui.text.style.TextDecoration;

public final class l_2 {
    /** TextDecoration.Underline. */
    public static final l_2 c = new l_2(TextDecoration.Companion.getUnderline().getMask());

    /** The decoration mask (1 = underline, 2 = line-through). */
    public final int a;

    public l_2(int mask) { this.a = mask; }

    /** The library's TextDecoration of this mask. */
    public TextDecoration real() { return new TextDecoration(a); }

    /** A decoration the callers hand over (this stand-in, a real one or null) as the real one. */
    public static TextDecoration real(Object decoration) {
        if (decoration == null || decoration instanceof TextDecoration) return (TextDecoration) decoration;
        return ((l_2) decoration).real();
    }

    @Override public boolean equals(Object o) { return o instanceof l_2 && ((l_2) o).a == a; }
    @Override public int hashCode() { return a; }
    @Override public String toString() { return real().toString(); }
}
