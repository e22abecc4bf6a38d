// Stand-in for a minified name: androidx.compose.animation.core.FloatSpringSpec under the name m1.c0_2,
// made as c0_2(dampingRatio, stiffness, visibilityThreshold): the real FloatSpringSpec of those
// values, seen as an m1.a0_2; every member hands on to it.
package m1;

import androidx.compose.animation.core.FloatSpringSpec;

public final class c0_2 implements a0_2 {
    public final FloatSpringSpec real;

    public c0_2(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.real = new FloatSpringSpec(dampingRatio, stiffness, visibilityThreshold);
    }

    @Override public float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        return real.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }
    @Override public float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        return real.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }
    @Override public float getEndVelocity(float initialValue, float targetValue, float initialVelocity) {
        return real.getEndVelocity(initialValue, targetValue, initialVelocity);
    }
    @Override public long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        return real.getDurationNanos(initialValue, targetValue, initialVelocity);
    }
}
