// Stand-in for a minified name: androidx.compose.foundation.layout.RowKt under the name s1.c1_2
// (a = rowMeasurePolicy(horizontalArrangement, verticalAlignment), composable). Hands on to the real
// RowKt with the caller's composer and changed bits; the policy comes as an x3.n0_2 (MeasurePolicy).
package s1;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class c1_2 {
    private c1_2() {}

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
    public static x3.n0_2 a(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return x3.n0_2.of(RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed));
    }
}
