// Stand-in for a minified name: androidx.compose.animation.AnimatedVisibilityKt under the name a_2
// (d = AnimatedVisibility(visible, modifier, enter, exit, label, content)). Hands on to the real
// AnimatedVisibility with the caller's arguments, composer, changed bits and default mask; the
// content is adapted by standin.compose.Scopes.
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import standin.compose.Scopes;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class a_2 {
    private a_2() {}

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content). */
    public static void d(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
                         Object content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, (Function3) Scopes.lambda(content, 3),
                composer, changed, defaults);
    }
}
