// Stand-in for a minified name: kotlin.comparisons.ComparisonsKt under the name kb.v9_2
// (b = compareValues).
package kb;

import kotlin.comparisons.ComparisonsKt;

public final class v9_2 {
    private v9_2() {}

    /** compareValues(a, b): nulls first, else a.compareTo(b). */
    public static <T extends Comparable<?>> int b(T a, T b) { return ComparisonsKt.compareValues(a, b); }
}
