// Stand-in for a minified name: androidx.compose.ui.graphics.vector.PathParser's use under the name
// h3.q0_2 (R8 merged it with other classes; z = parse path data into nodes with a parser).
package h3

import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.PathParser

object q0_2 {
    /** parser.parsePathString(pathData).toNodes(), with a fresh PathParser if the parser is not one. */
    @JvmStatic fun z(parser: Any?, pathData: String): List<PathNode> {
        val real = parser as? PathParser ?: PathParser()
        real.clear()
        return real.parsePathString(pathData).toNodes()
    }
}
