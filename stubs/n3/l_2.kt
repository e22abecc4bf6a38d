// Stand-in for a minified name: androidx.compose.ui.graphics.vector.PathNode.HorizontalTo under the name n3.l_2
// (toPathNode() gives the real node).
package n3

import androidx.compose.ui.graphics.vector.PathNode

class l_2(@JvmField val a: Float) {
    fun toPathNode(): PathNode = PathNode.HorizontalTo(a)
    override fun equals(other: Any?): Boolean = other is l_2 && other.toPathNode() == toPathNode()
    override fun hashCode(): Int = toPathNode().hashCode()
    override fun toString(): String = toPathNode().toString()
}
