// Stand-in for a minified name: androidx.compose.foundation.layout.RowScopeInstance under the name
// s1.f1_2 (a = the real RowScopeInstance seen as an s1.e1_2; b = weight(1f)). Also the wrapper that
// gives any real row scope the type s1.e1_2; every member hands on to the real scope.
package s1;

import a3.q_2;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Measured;
import kotlin.jvm.functions.Function1;

public class f1_2 implements e1_2, AccountActionsState {
    /** RowScopeInstance. */
    public static final f1_2 a = new f1_2(RowScopeInstance.INSTANCE);

    public final RowScope real;

    f1_2(RowScope real) { this.real = real; }

    /** The row scope as an s1.e1_2: itself if it is one, else a delegating wrapper. */
    public static e1_2 of(RowScope real) {
        if (real == null || real instanceof e1_2) return (e1_2) real;
        if (real instanceof androidx.compose.foundation.layout.FlowRowScope) return l0_2.of((androidx.compose.foundation.layout.FlowRowScope) real);
        return real == RowScopeInstance.INSTANCE ? a : new f1_2(real);
    }

    /** weight(modifier, 1f) (fill defaults to true). */
    public q_2 b(Modifier modifier) { return q_2.of(real.weight(modifier, 1.0f, true)); }

    @Override public Modifier weight(Modifier modifier, float weight, boolean fill) { return q_2.of(real.weight(modifier, weight, fill)); }
    @Override public Modifier align(Modifier modifier, Alignment.Vertical alignment) { return q_2.of(real.align(modifier, alignment)); }
    @Override public Modifier alignBy(Modifier modifier, HorizontalAlignmentLine line) { return q_2.of(real.alignBy(modifier, line)); }
    @Override public Modifier alignByBaseline(Modifier modifier) { return q_2.of(real.alignByBaseline(modifier)); }
    @Override public Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> line) { return q_2.of(real.alignBy(modifier, line)); }
    @Override public boolean equals(Object o) { return o instanceof f1_2 ? real.equals(((f1_2) o).real) : real.equals(o); }
    @Override public int hashCode() { return real.hashCode(); }
    @Override public String toString() { return real.toString(); }
}
