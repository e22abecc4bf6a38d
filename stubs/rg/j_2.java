// Stand-in for a minified name: the groupValues list of kotlin.text.MatchResult under the name rg.j_2
// (a read-only view of the real list).
package rg;

import java.util.AbstractList;
import java.util.List;

public final class j_2 extends AbstractList<String> {
    private final List<String> values;

    public j_2(List<String> values) {
        this.values = values;
    }

    @Override
    public String get(int index) { return values.get(index); }

    @Override
    public int size() { return values.size(); }
}
