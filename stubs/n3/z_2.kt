// Stand-in for a minified name: androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo under the name n3.z_2
// (toPathNode() gives the real node).
package n3

import androidx.compose.ui.graphics.vector.PathNode

class z_2(@JvmField val a: Float) {
    fun toPathNode(): PathNode = PathNode.RelativeVerticalTo(a)
    override fun equals(other: Any?): Boolean = other is z_2 && other.toPathNode() == toPathNode()
    override fun hashCode(): Int = toPathNode().hashCode()
    override fun toString(): String = toPathNode().toString()
}
