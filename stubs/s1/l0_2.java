// Stand-in for a minified name: androidx.compose.foundation.layout.FlowRowScope under the name
// s1.l0_2: the real flow-row scope seen as this type (and as a row scope, s1.e1_2); every member
// hands on to it. FlowRow content lambdas get it through standin.compose.Scopes.adapt.
package s1;

import a3.q_2;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.ui.Modifier;

public final class l0_2 extends f1_2 implements FlowRowScope {
    private final FlowRowScope flow;

    private l0_2(FlowRowScope real) {
        super(real);
        this.flow = real;
    }

    /** The flow-row scope as an s1.l0_2: itself if it is one, else a delegating wrapper. */
    public static l0_2 of(FlowRowScope real) {
        if (real == null || real instanceof l0_2) return (l0_2) real;
        return new l0_2(real);
    }

    @Override public Modifier fillMaxRowHeight(Modifier modifier, float fraction) { return q_2.of(flow.fillMaxRowHeight(modifier, fraction)); }
}
