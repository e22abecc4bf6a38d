// Stand-in for a minified name: androidx.compose.animation.core AnimationSpecKt and
// InfiniteTransitionKt merged under the name m1.e_2 (r = tween, q = spring, o = infiniteRepeatable,
// p = rememberInfiniteTransition, f = animateFloat). Each member hands on to the real library; the
// callers' versions lack some constant parameters, which the stand-in fills with what the callers'
// comments state or with the library defaults.
package m1;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import java.lang.invoke.MethodHandle;
import standin.compose.Lib;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 {
    private e_2() {}

    private static final MethodHandle TWEEN_DEFAULT = Lib.find(AnimationSpecKt.class, "tween$default", TweenSpec.class,
            int.class, int.class, Easing.class, int.class, Object.class);
    private static final MethodHandle SPRING_DEFAULT = Lib.find(AnimationSpecKt.class, "spring$default", SpringSpec.class,
            float.class, float.class, Object.class, int.class, Object.class);
    private static final MethodHandle INFINITE_REPEATABLE_DEFAULT = Lib.find(AnimationSpecKt.class, "infiniteRepeatable-9IiC70o$default",
            InfiniteRepeatableSpec.class, DurationBasedAnimationSpec.class, RepeatMode.class, long.class, int.class, Object.class);

    /** An animation spec as the library takes it (an m1 stand-in gives its real spec). */
    static AnimationSpec spec(Object spec) {
        if (spec instanceof i1_2) return ((i1_2) spec).real;
        if (spec instanceof j1_2) return ((j1_2) spec).real;
        return (AnimationSpec) spec;
    }

    /** tween(durationMillis, delayMillis, easing) with the default mask (bit 0 = duration, 1 = delay, 2 = easing). */
    public static i1_2 r(int durationMillis, int delayMillis, Easing easing, int defaults) {
        try {
            return new i1_2((TweenSpec) TWEEN_DEFAULT.invokeExact(durationMillis, delayMillis, easing, defaults, (Object) null));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /**
     * spring(stiffness, visibilityThreshold) with the library's default mask (bit 0 = dampingRatio,
     * 1 = stiffness, 2 = visibilityThreshold); this version has no dampingRatio parameter, which
     * stays at its default (DampingRatioNoBouncy).
     */
    public static SpringSpec q(float stiffness, Object visibilityThreshold, int defaults) {
        try {
            return (SpringSpec) SPRING_DEFAULT.invokeExact(1.0f, stiffness, visibilityThreshold, defaults | 1, (Object) null);
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /**
     * infiniteRepeatable(animation, repeatMode, initialStartOffset) with the library's default mask
     * (bit 1 = repeatMode, bit 2 = initialStartOffset); this version has no repeatMode parameter:
     * the caller's comment says the sweep restarts in a loop, so RepeatMode.Restart.
     */
    public static InfiniteRepeatableSpec o(Object animation, int defaults) {
        try {
            return (InfiniteRepeatableSpec) INFINITE_REPEATABLE_DEFAULT.invokeExact((DurationBasedAnimationSpec) spec(animation),
                    RepeatMode.Restart, 0L, defaults, (Object) null);
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** rememberInfiniteTransition() (default label). */
    public static InfiniteTransition p(int changed, Composer composer) {
        return InfiniteTransitionKt.rememberInfiniteTransition(null, composer, changed, 1);
    }

    /**
     * transition.animateFloat(initialValue = 0f, targetValue, animationSpec) (default label). This
     * version has no initialValue parameter (the shimmer starts at 0) and no label: the changed bits
     * of its three parameters move to the library's positions 0, 2 and 3, initialValue is marked
     * static and the label defaulted.
     */
    public static State<Float> f(InfiniteTransition transition, float targetValue, InfiniteRepeatableSpec animationSpec,
                                 Composer composer, int changed, int defaults) {
        int transitionBits = changed & 0xF;
        int targetBits = (changed >> 4) & 0x7;
        int specBits = (changed >> 7) & 0x7;
        int realChanged = transitionBits | (3 << 4) | (targetBits << 7) | (specBits << 10);
        return InfiniteTransitionKt.animateFloat(transition, 0.0f, targetValue, animationSpec, null, composer, realChanged,
                0x10);
    }
}
