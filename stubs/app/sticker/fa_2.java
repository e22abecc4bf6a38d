// Stand-in for a minified name: androidx.compose.material3.TopAppBarColors under the name app.sticker.fa_2
// (made as fa_2(containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor,
// actionIconContentColor), the colors raw; fields a..e; real() is the library's).
package app.sticker;

import androidx.compose.material3.TopAppBarColors;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import standin.compose.Real;

public final class fa_2 {
    public final long a, b, c, d, e;

    public fa_2(long a, long b, long c, long d, long e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    private static MethodHandle create;
    private TopAppBarColors real;

    /** The library's TopAppBarColors of these five colors. */
    public TopAppBarColors real() {
        if (real == null) {
            if (create == null) {
                create = Real.constructor(TopAppBarColors.class, long.class, long.class, long.class, long.class, long.class,
                        DefaultConstructorMarker.class);
            }
            real = (TopAppBarColors) Real.call(create, a, b, c, d, e, null);
        }
        return real;
    }

    @Override public boolean equals(Object o) { return o instanceof fa_2 && ((fa_2) o).real().equals(real()); }
    @Override public int hashCode() { return real().hashCode(); }
}
