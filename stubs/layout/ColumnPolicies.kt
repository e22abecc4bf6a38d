// Stand-in for a made-up name: androidx.compose.foundation.layout.ColumnKt's columnMeasurePolicy
// under the name layout.ColumnPolicies.column (composable), as s1.q_2.a.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

object ColumnPolicies {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    @JvmStatic
    fun column(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int): s1.r_2 =
        s1.q_2.a(vertical, horizontal, composer, changed)
}
