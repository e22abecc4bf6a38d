// Stand-in for a minified name: androidx.compose.ui.graphics.vector.VectorKt's EmptyPath under the name
// ff.q0_2 (a = the empty path-node list).
package ff

import androidx.compose.ui.graphics.vector.EmptyPath

object q0_2 {
    @JvmField val a: List<*> = EmptyPath
}
