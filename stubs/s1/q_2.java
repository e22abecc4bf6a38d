// Stand-in for a minified name: androidx.compose.foundation.layout.ColumnKt under the name s1.q_2
// (a = columnMeasurePolicy(verticalArrangement, horizontalAlignment), composable). Hands on to the
// real ColumnKt with the caller's composer and changed bits; the policy comes as an s1.r_2.
package s1;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class q_2 {
    private q_2() {}

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    public static r_2 a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        return r_2.of(ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed));
    }
}
