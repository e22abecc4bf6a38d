// Stand-in for a minified name: androidx.compose.material3.RadioButtonKt under the name app.sticker.a7_2
// (a = RadioButton(selected, onClick, modifier, enabled, colors); the callers' version has no
// interactionSource).
package app.sticker;

import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import standin.compose.Real;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class a7_2 {
    private a7_2() {}

    public static void a(boolean selected, Object onClick, Object modifier, boolean enabled, Object colors, Composer composer,
            int changed, int defaults) {
        RadioButtonKt.RadioButton(selected, (Function0) onClick, Real.of(modifier, Modifier.class), enabled,
                (RadioButtonColors) colors, null, composer, changed, defaults | (1 << 5) | Real.unset(modifier, 2) | Real.unset(colors, 4));
    }
}
