// Stand-in for a minified name: androidx.compose.foundation.lazy.LazyItemScope under the name a_2 (an
// interface that extends the real one; a = Modifier.animateItem()). Item content lambdas get the
// real item scope as this type through standin.compose.Scopes.adapt; every member hands on to it.
package androidx.compose.foundation.lazy;

import a3.q_2;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.IntOffset;
import java.lang.invoke.MethodHandle;
import standin.compose.Lib;

public interface a_2 extends LazyItemScope {
    /** Modifier.animateItem() on this item scope, with the default specs. */
    static q_2 a(LazyItemScope scope) {
        try {
            return q_2.of((Modifier) Holder.ANIMATE_ITEM_DEFAULT.invokeExact(scope, (Modifier) Modifier.Companion,
                    (FiniteAnimationSpec) null, (FiniteAnimationSpec) null, (FiniteAnimationSpec) null, 7, (Object) null));
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** The library's animateItem with its default mask. */
    final class Holder {
        private Holder() {}

        static final MethodHandle ANIMATE_ITEM_DEFAULT = Lib.find(LazyItemScope.class, "animateItem$default", Modifier.class,
                LazyItemScope.class, Modifier.class, FiniteAnimationSpec.class, FiniteAnimationSpec.class, FiniteAnimationSpec.class, int.class, Object.class);
    }

    /** The item scope as an a_2: itself if it is one, else a delegating wrapper. */
    static a_2 of(LazyItemScope real) {
        if (real == null || real instanceof a_2) return (a_2) real;
        return new Ref(real);
    }

    /** A real item scope seen as an a_2: every member hands on to it. */
    final class Ref implements a_2 {
        public final LazyItemScope real;

        Ref(LazyItemScope real) { this.real = real; }

        @Override public Modifier fillParentMaxSize(Modifier modifier, float fraction) { return q_2.of(real.fillParentMaxSize(modifier, fraction)); }
        @Override public Modifier fillParentMaxWidth(Modifier modifier, float fraction) { return q_2.of(real.fillParentMaxWidth(modifier, fraction)); }
        @Override public Modifier fillParentMaxHeight(Modifier modifier, float fraction) { return q_2.of(real.fillParentMaxHeight(modifier, fraction)); }
        @Override public Modifier animateItem(Modifier modifier, FiniteAnimationSpec<Float> fadeIn, FiniteAnimationSpec<IntOffset> placement, FiniteAnimationSpec<Float> fadeOut) {
            return q_2.of(real.animateItem(modifier, fadeIn, placement, fadeOut));
        }
        @Override public boolean equals(Object o) { return o instanceof Ref ? real.equals(((Ref) o).real) : real.equals(o); }
        @Override public int hashCode() { return real.hashCode(); }
        @Override public String toString() { return real.toString(); }
    }
}
