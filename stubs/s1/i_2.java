// Stand-in for a minified name: androidx.compose.foundation.layout.Arrangement under the name s1.i_2
// (a = Start, c = Top, e = Center, f = SpaceBetween, g = spacedBy(dp)). Each member is the real
// Arrangement's; the ones that are both horizontal and vertical come as s1.d_2.
package s1;

import androidx.compose.foundation.layout.Arrangement;
import java.lang.invoke.MethodHandle;
import standin.compose.Lib;

public final class i_2 {
    private i_2() {}

    private static final MethodHandle SPACED_BY = Lib.virtual(Arrangement.class, "spacedBy-0680j_4", Arrangement.HorizontalOrVertical.class, float.class);

    /** Arrangement.Start. */
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    /** Arrangement.Top. */
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    /** Arrangement.Center. */
    public static final d_2 e = d_2.of(Arrangement.INSTANCE.getCenter());
    /** Arrangement.SpaceBetween. */
    public static final d_2 f = d_2.of(Arrangement.INSTANCE.getSpaceBetween());

    /** Arrangement.spacedBy(space). */
    public static d_2 g(float space) {
        try {
            return d_2.of((Arrangement.HorizontalOrVertical) SPACED_BY.invokeExact(Arrangement.INSTANCE, space));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** Arrangement.spacedBy(space), the dp written as a whole number. */
    public static d_2 g(int space) { return g((float) space); }
}
