// Stand-in for a minified name: androidx.compose.ui.graphics.vector.PathNode.Close under the name n3.j_2
// (c = the Close node, the real object).
package n3

import androidx.compose.ui.graphics.vector.PathNode

object j_2 {
    @JvmField val c: PathNode = PathNode.Close
}
