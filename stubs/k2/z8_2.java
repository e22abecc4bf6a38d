// Stand-in for a minified name: androidx.compose.material3.SnackbarKt under the name k2.z8_2 (b =
// Snackbar(snackbarData, modifier, shape, containerColor, contentColor, actionColor, actionContentColor,
// dismissActionContentColor); the callers' version has no actionOnNewLine, left to its default).
package k2;

import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import standin.compose.Real;

public final class z8_2 {
    private z8_2() {}

    private static MethodHandle snackbar;

    public static void b(Object snackbarData, Object modifier, Object shape, long containerColor, long contentColor,
            long actionColor, long actionContentColor, long dismissActionContentColor, Composer composer, int changed,
            int defaults) {
        if (snackbar == null) {
            snackbar = Real.method(Real.type("androidx.compose.material3.SnackbarKt"), "Snackbar-sDKtq54", void.class,
                    SnackbarData.class, Modifier.class, boolean.class, Shape.class, long.class, long.class, long.class,
                    long.class, long.class, Composer.class, int.class, int.class);
        }
        // Callers cannot choose actionOnNewLine here, unlike the library's Snackbar: the stub
        // always passes false and sets its default bit 2.
        Real.call(snackbar, (SnackbarData) snackbarData, Real.of(modifier, Modifier.class), false, Real.of(shape, Shape.class),
                containerColor, contentColor, actionColor, actionContentColor, dismissActionContentColor, composer, changed,
                defaults | (1 << 2) | Real.unset(modifier, 1) | Real.unset(shape, 3));
    }
}
