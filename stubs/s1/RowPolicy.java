// Stand-in for a name the first commit made up under the minified package s1:
// RowPolicy.rowMeasurePolicy = rowMeasurePolicy(horizontalArrangement, verticalAlignment)
// (composable), as s1.c1_2.a.
package s1;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class RowPolicy {
    private RowPolicy() {}

    public static x3.n0_2 rowMeasurePolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return c1_2.a(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
