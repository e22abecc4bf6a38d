// Stand-in for a name the first commit made up under the minified package s1:
// ColumnLayout.measurePolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment)
// (composable), as s1.q_2.a.
package s1;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class ColumnLayout {
    private ColumnLayout() {}

    public static r_2 measurePolicy(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        return q_2.a(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
