// Stand-in for a minified name: androidx.compose.material3.IconKt under the name app.sticker.m4_2
// (b = Icon(ImageVector, contentDescription, modifier, tint)), run by the real material3 Icon.
package app.sticker;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.lang.invoke.MethodHandle;
import standin.compose.Real;

public class m4_2 {
    protected m4_2() {}

    private static MethodHandle icon;

    /** Icon(imageVector, contentDescription, modifier, tint): the icon as n3.f_2 or the real ImageVector. */
    public static void b(Object imageVector, String contentDescription, Object modifier, long tint, Composer composer,
            int changed, int defaults) {
        if (icon == null) {
            icon = Real.method(Real.type("androidx.compose.material3.IconKt"), "Icon-ww6aTOc", void.class,
                    ImageVector.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class);
        }
        Real.call(icon, Real.of(imageVector, ImageVector.class), contentDescription, Real.of(modifier, Modifier.class), tint,
                composer, changed, defaults | Real.unset(modifier, 2));
    }
}
