// Stand-in for a made-up name: androidx.compose.foundation.layout's maybeCachedBoxMeasurePolicy under
// the name app.arrange.BoxPolicy (of), as s1.n_2.e.
package app.arrange

import androidx.compose.ui.Alignment

object BoxPolicy {
    @JvmStatic fun of(alignment: Alignment, propagateMinConstraints: Boolean): x3.n0_2 = s1.n_2.e(alignment, propagateMinConstraints)
}
