// Stand-in for a minified name: a material-icons getter under the name zb.b_2 (a = Icons.Filled.Mic).
// Kotlin callers get the real ImageVector; Java callers, which declare the result as n3.f_2, get
// that holder of the same vector (a second method of the same JVM name, hidden from Kotlin).
package zb

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Mic

object b_2 {
    /** Icons.Filled.Mic. */
    @JvmStatic
    @JvmSynthetic
    fun a(): ImageVector = Icons.Filled.Mic

    /** Icons.Filled.Mic as n3.f_2, for Java callers. */
    @JvmStatic
    @JvmName("a")
    fun aAsHolder(): n3.f_2 = n3.f_2(a())
}
