// Stand-in for a minified name: androidx.compose.material3.SwitchKt under the name
// androidx.compose.material3.a_2 (a = Switch).
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import standin.compose.Real;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class a_2 {
    private a_2() {}

    /**
     * Switch(checked, onCheckedChange, modifier, enabled, colors): the callers' version has no
     * thumbContent and interactionSource (left to their defaults).
     */
    public static void a(boolean checked, Object onCheckedChange, Object modifier, boolean enabled, Object colors,
            Composer composer, int changed, int defaults) {
        SwitchKt.Switch(checked, (Function1) onCheckedChange, Real.of(modifier, Modifier.class), null, enabled,
                (SwitchColors) colors, null, composer, changed, defaults | (1 << 3) | (1 << 6) | Real.unset(modifier, 2) | Real.unset(colors, 5));
    }
}
