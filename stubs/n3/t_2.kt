// Stand-in for a minified name: androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo under the name n3.t_2
// (toPathNode() gives the real node).
package n3

import androidx.compose.ui.graphics.vector.PathNode

class t_2(@JvmField val a: Float) {
    fun toPathNode(): PathNode = PathNode.RelativeHorizontalTo(a)
    override fun equals(other: Any?): Boolean = other is t_2 && other.toPathNode() == toPathNode()
    override fun hashCode(): Int = toPathNode().hashCode()
    override fun toString(): String = toPathNode().toString()
}
