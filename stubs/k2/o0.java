// Stand-in for a minified name: androidx.compose.material3.CheckboxKt under the name k2.o0 (a = Checkbox).
package k2;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import standin.compose.Real;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class o0 {
    private o0() {}

    /** Checkbox(checked, onCheckedChange, modifier, enabled, colors): the callers' version has no interactionSource. */
    public static void a(boolean checked, Object onCheckedChange, Object modifier, boolean enabled, Object colors,
            Composer composer, int changed, int defaults) {
        CheckboxKt.Checkbox(checked, (Function1) onCheckedChange, Real.of(modifier, Modifier.class), enabled,
                (CheckboxColors) colors, null, composer, changed, defaults | (1 << 5) | Real.unset(modifier, 2) | Real.unset(colors, 4));
    }
}
