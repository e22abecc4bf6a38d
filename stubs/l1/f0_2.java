// Stand-in for a minified name: androidx.compose.animation.EnterExitTransitionKt under the name
// l1.f0_2 (a = the library's default offset spring, c = fadeIn(spec), d = fadeOut(spec), each with
// the default mask). Each member hands on to the real library.
package l1;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.ui.unit.IntOffset;
import java.lang.invoke.MethodHandle;
import standin.compose.Lib;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class f0_2 {
    private f0_2() {}

    private static final MethodHandle FADE_IN_DEFAULT = Lib.find(EnterExitTransitionKt.class, "fadeIn$default", EnterTransition.class,
            FiniteAnimationSpec.class, float.class, int.class, Object.class);
    private static final MethodHandle FADE_OUT_DEFAULT = Lib.find(EnterExitTransitionKt.class, "fadeOut$default", ExitTransition.class,
            FiniteAnimationSpec.class, float.class, int.class, Object.class);
    private static final MethodHandle OFFSET_BOX = Lib.find(IntOffset.class, "box-impl", IntOffset.class, long.class);

    /** The library's default offset spec of slide transitions: spring(stiffness = StiffnessMediumLow, visibilityThreshold = IntOffset(1, 1)). */
    public static final m1.j1_2 a = new m1.j1_2(defaultOffsetSpring());

    private static SpringSpec defaultOffsetSpring() {
        try {
            IntOffset threshold = (IntOffset) OFFSET_BOX.invokeExact((1L << 32) | 1L);
            return AnimationSpecKt.spring(1.0f, 400.0f, threshold);
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** fadeIn(animationSpec) with the default mask (bit 0 = spec, bit 1 = initialAlpha). */
    public static EnterTransition c(Object animationSpec, int defaults) {
        try {
            return (EnterTransition) FADE_IN_DEFAULT.invokeExact((FiniteAnimationSpec) m1.Specs.real(animationSpec), 0.0f, defaults, (Object) null);
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** fadeOut(animationSpec) with the default mask (bit 0 = spec, bit 1 = targetAlpha). */
    public static ExitTransition d(Object animationSpec, int defaults) {
        try {
            return (ExitTransition) FADE_OUT_DEFAULT.invokeExact((FiniteAnimationSpec) m1.Specs.real(animationSpec), 0.0f, defaults, (Object) null);
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }
}
