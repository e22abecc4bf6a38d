// Stand-in for a minified name: a material-icons getter under the name app.support2.da_2 (b = Icons.Filled.Check).
// Kotlin callers get the real ImageVector; Java callers, which declare the result as n3.f_2, get
// that holder of the same vector (a second method of the same JVM name, hidden from Kotlin).
package app.support2

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Check

object da_2 {
    /** Icons.Filled.Check. */
    @JvmStatic
    @JvmSynthetic
    fun b(): ImageVector = Icons.Filled.Check

    /** Icons.Filled.Check as n3.f_2, for Java callers. */
    @JvmStatic
    @JvmName("b")
    fun bAsHolder(): n3.f_2 = n3.f_2(b())
}
