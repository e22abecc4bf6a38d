// Stand-in for a minified name: androidx.compose.animation.core.TweenSpec under the name m1.i1_2: the
// real TweenSpec seen as this type, every member handed on to it.
package m1;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class i1_2 implements DurationBasedAnimationSpec {
    public final TweenSpec real;

    i1_2(TweenSpec real) { this.real = real; }

    @Override public VectorizedDurationBasedAnimationSpec vectorize(TwoWayConverter converter) { return real.vectorize(converter); }
    @Override public boolean equals(Object o) { return o instanceof i1_2 ? real.equals(((i1_2) o).real) : real.equals(o); }
    @Override public int hashCode() { return real.hashCode(); }
}
