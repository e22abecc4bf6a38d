// Stand-in for a minified name: androidx.compose.foundation.lazy.grid.LazyGridItemScope under the
// name u1.k_2 (an interface that extends the real one). Grid item content lambdas get the real item
// scope as this type through standin.compose.Scopes.adapt; every member hands on to it.
package u1;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.IntOffset;

public interface k_2 extends LazyGridItemScope {
    /** The grid item scope as a k_2: itself if it is one, else a delegating wrapper. */
    static k_2 of(LazyGridItemScope real) {
        if (real == null || real instanceof k_2) return (k_2) real;
        return new Ref(real);
    }

    /** A real grid item scope seen as a k_2: every member hands on to it. */
    final class Ref implements k_2 {
        public final LazyGridItemScope real;

        Ref(LazyGridItemScope real) { this.real = real; }

        @Override public Modifier animateItem(Modifier modifier, FiniteAnimationSpec<Float> fadeIn, FiniteAnimationSpec<IntOffset> placement, FiniteAnimationSpec<Float> fadeOut) {
            return a3.q_2.of(real.animateItem(modifier, fadeIn, placement, fadeOut));
        }
        @Override public boolean equals(Object o) { return o instanceof Ref ? real.equals(((Ref) o).real) : real.equals(o); }
        @Override public int hashCode() { return real.hashCode(); }
        @Override public String toString() { return real.toString(); }
    }
}
