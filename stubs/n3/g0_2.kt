// Stand-in for a minified name: androidx.compose.ui.graphics.vector.VectorGroup under the name n3.g0_2
// (a finished group of n3.e_2; the builder hands it on to the real builder's addGroup).
package n3

class g0_2(
    @JvmField val a: String,
    @JvmField val b: Float,
    @JvmField val c: Float,
    @JvmField val d: Float,
    @JvmField val e: Float,
    @JvmField val f: Float,
    @JvmField val g: Float,
    @JvmField val h: Float,
    @JvmField val i: List<*>,
    @JvmField val j: List<*>,
)
