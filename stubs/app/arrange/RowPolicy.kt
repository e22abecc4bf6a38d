// Stand-in for a made-up name: androidx.compose.foundation.layout's rowMeasurePolicy under the name
// app.arrange.RowPolicy (of), as s1.c1_2.a.
package app.arrange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

object RowPolicy {
    @JvmStatic fun of(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): x3.n0_2 =
        s1.c1_2.a(horizontalArrangement, verticalAlignment, composer, changed)
}
