// Stand-in for a minified name: kotlin.text.MatchResult under the name rg.l_2 (a = groupValues).
// Wraps a real MatchResult.
package rg;

import kotlin.text.MatchResult;

public final class l_2 {
    public final MatchResult real;

    public l_2(MatchResult real) {
        this.real = real;
    }

    /** groupValues */
    public j_2 a() { return new j_2(real.getGroupValues()); }
}
