// Stand-in for a minified name: androidx.compose.material3.FloatingActionButtonKt under the name
// app.sticker.g4_2 (b = FloatingActionButton(onClick, modifier, shape, containerColor, contentColor,
// elevation, content); the callers' version has no interactionSource).
package app.sticker;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import standin.compose.Real;

/**
 * Unlike the library's FloatingActionButton, no interactionSource can be passed: it goes as null
 * with default bit 6 set, so the library's default is used.
 */
public class g4_2 {
    protected g4_2() {}

    private static MethodHandle fab;

    public static void b(Object onClick, Object modifier, Object shape, long containerColor, long contentColor, Object elevation,
            Object content, Composer composer, int changed, int defaults) {
        if (fab == null) {
            fab = Real.method(Real.type("androidx.compose.material3.FloatingActionButtonKt"), "FloatingActionButton-X-z6DiA",
                    void.class, Function0.class, Modifier.class, Shape.class, long.class, long.class,
                    FloatingActionButtonElevation.class, MutableInteractionSource.class, Function2.class, Composer.class,
                    int.class, int.class);
        }
        Real.call(fab, onClick, Real.of(modifier, Modifier.class), Real.of(shape, Shape.class), containerColor, contentColor,
                elevation, null, Real.block(content, 2), composer, changed, defaults | (1 << 6) | Real.unset(modifier, 1) | Real.unset(shape, 2) | Real.unset(elevation, 5));
    }
}
