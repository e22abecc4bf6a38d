// Stand-in for a minified name: androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo under the name n3.p_2
// (toPathNode() gives the real node).
package n3

import androidx.compose.ui.graphics.vector.PathNode

class p_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    fun toPathNode(): PathNode = PathNode.ReflectiveCurveTo(a, b, c, d)
    override fun equals(other: Any?): Boolean = other is p_2 && other.toPathNode() == toPathNode()
    override fun hashCode(): Int = toPathNode().hashCode()
    override fun toString(): String = toPathNode().toString()
}
