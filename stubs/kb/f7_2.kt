// Stand-in for a minified name: a material-icons getter under the name kb.f7_2 (c = Icons.Filled.Timer).
// Kotlin callers get the real ImageVector; Java callers, which declare the result as n3.f_2, get
// that holder of the same vector (a second method of the same JVM name, hidden from Kotlin).
package kb

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Timer

object f7_2 {
    /** Icons.Filled.Timer. */
    @JvmStatic
    @JvmSynthetic
    fun c(): ImageVector = Icons.Filled.Timer

    /** Icons.Filled.Timer as n3.f_2, for Java callers. */
    @JvmStatic
    @JvmName("c")
    fun cAsHolder(): n3.f_2 = n3.f_2(c())
}
