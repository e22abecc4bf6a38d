// Stand-in for a minified name: androidx.compose.material3.DatePickerDialog_androidKt under the name
// app.sticker.ScaffoldLayout (a = DatePickerDialog).
package app.sticker;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerDialog_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import standin.compose.Real;

public final class ScaffoldLayout {
    private ScaffoldLayout() {}

    private static MethodHandle dialog;

    /**
     * DatePickerDialog(onDismissRequest, confirmButton, modifier, dismissButton, shape, tonalElevation,
     * colors, properties, content). The callers' version takes no default mask: slots left null (or a
     * zero tonalElevation) are defaulted.
     */
    public static void a(Object onDismissRequest, Object confirmButton, Object modifier, Object dismissButton, Object shape,
            float tonalElevation, Object colors, Object properties, Object content, Composer composer, int changed) {
        if (dialog == null) {
            dialog = Real.method(DatePickerDialog_androidKt.class, "DatePickerDialog-GmEhDVc", void.class, Function0.class,
                    Function2.class, Modifier.class, Function2.class, Shape.class, float.class, DatePickerColors.class,
                    DialogProperties.class, Function3.class, Composer.class, int.class, int.class);
        }
        int mask = Real.unset(modifier, 2) | Real.unset(shape, 4) | Real.unset(colors, 6) | Real.unset(properties, 7);
        if (dismissButton == null) mask |= 1 << 3;
        // A zero tonalElevation sets the default bit here, so the dialog gets the library's
        // default elevation, unlike the real DatePickerDialog, which draws with the zero elevation
        // it is given.
        if (tonalElevation == 0f) mask |= 1 << 5;
        Real.call(dialog, onDismissRequest, Real.block(confirmButton, 2), Real.of(modifier, Modifier.class),
                dismissButton == null ? null : Real.block(dismissButton, 2), Real.of(shape, Shape.class), tonalElevation, colors,
                properties, Real.block(content, 3), composer, changed, mask);
    }
}
