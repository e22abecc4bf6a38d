// Stand-in for a made-up name: androidx.compose.foundation.layout's columnMeasurePolicy under the name
// app.arrange.ColumnPolicy (of), as s1.q_2.a.
package app.arrange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

object ColumnPolicy {
    @JvmStatic fun of(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): s1.r_2 =
        s1.q_2.a(verticalArrangement, horizontalAlignment, composer, changed)
}
