// Stand-in for a minified name: androidx.compose.foundation.layout.ColumnScope under the name s1.s_2
// (an interface that extends the real one; a = the real ColumnScopeInstance seen as this type).
// Content lambdas get the real column scope as this type through standin.compose.Scopes.adapt.
package s1;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measured;
import androidx.compose.ui.layout.VerticalAlignmentLine;
import kotlin.jvm.functions.Function1;

public interface s_2 extends ColumnScope2 {
    /** ColumnScopeInstance. */
    s_2 a = new Ref(ColumnScopeInstance.INSTANCE);

    /** The column scope as an s1.s_2: itself if it is one, else a delegating wrapper. */
    static s_2 of(ColumnScope real) {
        if (real == null || real instanceof s_2) return (s_2) real;
        return real == ColumnScopeInstance.INSTANCE ? a : new Ref(real);
    }

    /** A real column scope seen as an s1.s_2: every member hands on to it. */
    final class Ref implements s_2 {
        public final ColumnScope real;

        Ref(ColumnScope real) { this.real = real; }

        @Override public Modifier weight(Modifier modifier, float weight, boolean fill) { return a3.q_2.of(real.weight(modifier, weight, fill)); }
        @Override public Modifier align(Modifier modifier, Alignment.Horizontal alignment) { return a3.q_2.of(real.align(modifier, alignment)); }
        @Override public Modifier alignBy(Modifier modifier, VerticalAlignmentLine line) { return a3.q_2.of(real.alignBy(modifier, line)); }
        @Override public Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> line) { return a3.q_2.of(real.alignBy(modifier, line)); }
        @Override public boolean equals(Object o) { return o instanceof Ref ? real.equals(((Ref) o).real) : real.equals(o); }
        @Override public int hashCode() { return real.hashCode(); }
        @Override public String toString() { return real.toString(); }
    }
}
