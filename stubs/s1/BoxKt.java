// Stand-in for a name the first commit made up under the minified package s1: BoxKt.boxMeasurePolicy =
// maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints), as s1.n_2.e.
package s1;

import androidx.compose.ui.Alignment;

public final class BoxKt {
    private BoxKt() {}

    public static x3.n0_2 boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return n_2.e(alignment, propagateMinConstraints);
    }
}
