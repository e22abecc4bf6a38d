// Stand-in for a minified name: the groups collection of kotlin.text.MatchResult under the name rg.k_2
// (f = get(index)). Wraps a real MatchGroupCollection.
package rg;

import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;

public final class k_2 {
    public final MatchGroupCollection real;

    public k_2(MatchGroupCollection real) {
        this.real = real;
    }

    /** get(index) */
    public MatchGroup f(int index) { return real.get(index); }
}
