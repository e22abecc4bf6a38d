// Stand-in for a minified name: androidx.compose.foundation.layout.BoxKt under the name s1.n_2
// (e = maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints), a = Box(modifier) without
// content). Each member hands on to the real BoxKt; the policy comes as an x3.n0_2 (MeasurePolicy).
package s1;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class n_2 {
    private n_2() {}

    /** Box(modifier): a box with no content. */
    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static x3.n0_2 e(Alignment alignment, boolean propagateMinConstraints) {
        return x3.n0_2.of(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
