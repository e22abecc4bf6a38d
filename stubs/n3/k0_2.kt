// Stand-in for a minified name: androidx.compose.ui.graphics.vector.VectorPath under the name n3.k0_2
// (a path of n3.e_2: name, nodes, fill type, fill, fill alpha, stroke, stroke alpha, width, cap, join,
// miter, trim start, end, offset; the builder hands it on to the real builder's addPath).
package n3

class k0_2(
    @JvmField val a: String,
    @JvmField val b: List<*>,
    @JvmField val c: Int,
    @JvmField val d: Any?,
    @JvmField val e: Float,
    @JvmField val f: Any?,
    @JvmField val g: Float,
    @JvmField val h: Float,
    @JvmField val i: Int,
    @JvmField val j: Int,
    @JvmField val k: Float,
    @JvmField val l: Float,
    @JvmField val m: Float,
    @JvmField val n: Float,
)
