// Stand-in for a minified name: androidx.compose.material3.ProgressIndicatorKt under the name k2.x6_2
// (b = CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)).
package k2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import standin.compose.Real;

public final class x6_2 {
    private x6_2() {}

    private static MethodHandle circular;

    public static void b(Object modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer,
            int changed, int defaults) {
        if (circular == null) {
            circular = Real.method(Real.type("androidx.compose.material3.ProgressIndicatorKt"), "CircularProgressIndicator-LxG7B9w",
                    void.class, Modifier.class, long.class, float.class, long.class, int.class, Composer.class, int.class, int.class);
        }
        Real.call(circular, Real.of(modifier, Modifier.class), color, strokeWidth, trackColor, strokeCap, composer, changed, defaults | Real.unset(modifier, 0));
    }
}
