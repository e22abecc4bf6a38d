// Stand-in for a minified name: androidx.compose.ui.graphics.vector.PathNode.VerticalTo under the name n3.a0_2
// (toPathNode() gives the real node).
package n3

import androidx.compose.ui.graphics.vector.PathNode

class a0_2(@JvmField val a: Float) {
    fun toPathNode(): PathNode = PathNode.VerticalTo(a)
    override fun equals(other: Any?): Boolean = other is a0_2 && other.toPathNode() == toPathNode()
    override fun hashCode(): Int = toPathNode().hashCode()
    override fun toString(): String = toPathNode().toString()
}
