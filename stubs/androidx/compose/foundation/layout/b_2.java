// Stand-in for a minified name: androidx.compose.foundation.layout.BoxScopeInstance / BoxScope under
// the name b_2 (a = align on the real BoxScopeInstance). Also the wrapper that gives any real box
// scope this type (content lambdas get it through standin.compose.Scopes.adapt); every member hands
// on to the real scope.
package androidx.compose.foundation.layout;

import a3.q_2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public class b_2 implements BoxScope {
    /** BoxScopeInstance seen as this type. */
    public static final b_2 INSTANCE = new b_2(BoxScopeInstance.INSTANCE);

    public final BoxScope real;

    b_2(BoxScope real) { this.real = real; }

    /** The box scope as a b_2: itself if it is one, else a delegating wrapper. */
    public static b_2 of(BoxScope real) {
        if (real == null || real instanceof b_2) return (b_2) real;
        return real == BoxScopeInstance.INSTANCE ? INSTANCE : new b_2(real);
    }

    /** BoxScopeInstance.align(modifier, alignment). */
    public static q_2 a(Modifier modifier, Alignment alignment) {
        return q_2.of(BoxScopeInstance.INSTANCE.align(modifier, alignment));
    }

    @Override public Modifier align(Modifier modifier, Alignment alignment) { return q_2.of(real.align(modifier, alignment)); }
    @Override public Modifier matchParentSize(Modifier modifier) { return q_2.of(real.matchParentSize(modifier)); }
    @Override public boolean equals(Object o) { return o instanceof b_2 ? real.equals(((b_2) o).real) : real.equals(o); }
    @Override public int hashCode() { return real.hashCode(); }
    @Override public String toString() { return real.toString(); }
}
