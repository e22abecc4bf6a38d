// Stand-in for a minified name: androidx.compose.ui.graphics.drawscope.Fill under the name j3.g_2 (a =
// the Fill style).
package j3

import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

class g_2 private constructor() : e_2 {
    override fun real(): DrawStyle = Fill
    override fun toString(): String = "Fill"

    companion object {
        /** Fill. */
        @JvmField val a: g_2 = g_2()
    }
}
