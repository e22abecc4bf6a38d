// Stand-in for a minified name: a material-icons getter under the name kb.y6_2 (b = Icons.Filled.Star).
// Kotlin callers get the real ImageVector; Java callers, which declare the result as n3.f_2, get
// that holder of the same vector (a second method of the same JVM name, hidden from Kotlin).
package kb

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Star

object y6_2 {
    /** Icons.Filled.Star. */
    @JvmStatic
    @JvmSynthetic
    fun b(): ImageVector = Icons.Filled.Star

    /** Icons.Filled.Star as n3.f_2, for Java callers. */
    @JvmStatic
    @JvmName("b")
    fun bAsHolder(): n3.f_2 = n3.f_2(b())
}
