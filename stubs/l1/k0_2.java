// Stand-in for a minified name: androidx.compose.animation.EnterTransitionImpl under the name l1.k0_2,
// made as k0_2(transitionData): holds the library's EnterTransition of that data (a = plus).
package l1;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.StandInTransitions;

public final class k0_2 {
    public final EnterTransition real;

    public k0_2(v0_2 data) { this(StandInTransitions.enter(data.real)); }

    private k0_2(EnterTransition real) { this.real = real; }

    /** this + other. */
    public k0_2 a(EnterTransition other) { return new k0_2(real.plus(other)); }
}
