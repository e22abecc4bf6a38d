// Stand-in for a minified name: androidx.compose.animation.ExitTransitionImpl under the name l1.l0_2,
// made as l0_2(transitionData): holds the library's ExitTransition of that data (a = plus).
package l1;

import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.StandInTransitions;

public final class l0_2 {
    public final ExitTransition real;

    public l0_2(v0_2 data) { this(StandInTransitions.exit(data.real)); }

    private l0_2(ExitTransition real) { this.real = real; }

    /** this + other. */
    public l0_2 a(ExitTransition other) { return new l0_2(real.plus(other)); }
}
