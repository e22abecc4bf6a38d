// Stand-in for a minified name: androidx.compose.ui.ComposedModifierKt under the name a3.a_2
// (c = materializeModifier).
package a3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class a_2 {
    private a_2() {}

    /** materializeModifier(composer, modifier). */
    public static q_2 c(Modifier modifier, Composer composer) {
        return q_2.of(ComposedModifierKt.materializeModifier(composer, modifier));
    }
}
