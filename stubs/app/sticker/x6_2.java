// Stand-in for a minified name: androidx.compose.material3.ProgressIndicatorKt under the name
// app.sticker.x6_2 (c = LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap,
// gapSize, drawStopIndicator)).
package app.sticker;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import standin.compose.Real;

public final class x6_2 {
    private x6_2() {}

    private static MethodHandle linear;

    public static void c(Object progress, Object modifier, long color, long trackColor, int strokeCap, float gapSize,
            Object drawStopIndicator, Composer composer, int changed, int defaults) {
        if (linear == null) {
            linear = Real.method(Real.type("androidx.compose.material3.ProgressIndicatorKt"), "LinearProgressIndicator-GJbTh5U",
                    void.class, Function0.class, Modifier.class, long.class, long.class, int.class, float.class,
                    Function1.class, Composer.class, int.class, int.class);
        }
        Real.call(linear, progress, Real.of(modifier, Modifier.class), color, trackColor, strokeCap, gapSize, drawStopIndicator,
                composer, changed, defaults | Real.unset(modifier, 1) | Real.unset(drawStopIndicator, 6));
    }
}
