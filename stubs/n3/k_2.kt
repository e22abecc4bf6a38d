// Stand-in for a minified name: androidx.compose.ui.graphics.vector.PathNode.CurveTo under the name n3.k_2
// (toPathNode() gives the real node).
package n3

import androidx.compose.ui.graphics.vector.PathNode

class k_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float, @JvmField val e: Float, @JvmField val f: Float) {
    fun toPathNode(): PathNode = PathNode.CurveTo(a, b, c, d, e, f)
    override fun equals(other: Any?): Boolean = other is k_2 && other.toPathNode() == toPathNode()
    override fun hashCode(): Int = toPathNode().hashCode()
    override fun toString(): String = toPathNode().toString()
}
