// Stand-in for a made-up name: androidx.compose.animation.CrossfadeKt's Crossfade(targetState,
// modifier, animationSpec, label, content) under the name app.support2.TabSwitcher.show. Hands on to
// the real Crossfade with the caller's arguments, composer, changed bits and default mask; the content
// (targetState, composer, changed) gets the composer as its o2.r_2 wrapper.
package app.support2;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import standin.compose.Real;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TabSwitcher {
    private TabSwitcher() {}

    /** Crossfade(targetState, modifier, animationSpec, label, content). */
    public static void show(Object targetState, Object modifier, Object animationSpec, String label, Object content,
                            Composer composer, int changed, int defaults) {
        CrossfadeKt.Crossfade(targetState, Real.of(modifier, Modifier.class), (FiniteAnimationSpec) animationSpec, label,
                (Function3) Real.block(content, 3), composer, changed, defaults);
    }
}
