// Stand-in for a minified name: androidx.compose.animation.core.SpringSpec under the name m1.j1_2: the
// real SpringSpec seen as this type, every member handed on to it.
package m1;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class j1_2 implements FiniteAnimationSpec {
    public final SpringSpec real;

    public j1_2(SpringSpec real) { this.real = real; }

    @Override public VectorizedFiniteAnimationSpec vectorize(TwoWayConverter converter) { return real.vectorize(converter); }
    @Override public boolean equals(Object o) { return o instanceof j1_2 ? real.equals(((j1_2) o).real) : real.equals(o); }
    @Override public int hashCode() { return real.hashCode(); }
}
