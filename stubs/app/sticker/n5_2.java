// Stand-in for a minified name: androidx.compose.material3.NavigationBarItemColors under the name
// app.sticker.n5_2 (made as new n5_2(selectedIcon, selectedText, selectedIndicator, unselectedIcon,
// unselectedText, disabledIcon, disabledText), the colors raw; fields a..g; real() is the library's).
package app.sticker;

import androidx.compose.material3.NavigationBarItemColors;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import standin.compose.Real;

public final class n5_2 {
    public final long a, b, c, d, e, f, g;

    public n5_2(long a, long b, long c, long d, long e, long f, long g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    private static MethodHandle create;
    private NavigationBarItemColors real;

    /** The library's NavigationBarItemColors of these seven colors. */
    public NavigationBarItemColors real() {
        if (real == null) {
            if (create == null) {
                create = Real.constructor(NavigationBarItemColors.class, long.class, long.class, long.class, long.class,
                        long.class, long.class, long.class, DefaultConstructorMarker.class);
            }
            real = (NavigationBarItemColors) Real.call(create, a, b, c, d, e, f, g, null);
        }
        return real;
    }

    @Override public boolean equals(Object o) { return o instanceof n5_2 && ((n5_2) o).real().equals(real()); }
    @Override public int hashCode() { return real().hashCode(); }
}
