// Stand-in for a minified name: androidx.compose.ui.graphics.vector.PathNode.MoveTo under the name n3.n_2
// (toPathNode() gives the real node).
package n3

import androidx.compose.ui.graphics.vector.PathNode

class n_2(@JvmField val a: Float, @JvmField val b: Float) {
    fun toPathNode(): PathNode = PathNode.MoveTo(a, b)
    override fun equals(other: Any?): Boolean = other is n_2 && other.toPathNode() == toPathNode()
    override fun hashCode(): Int = toPathNode().hashCode()
    override fun toString(): String = toPathNode().toString()
}
