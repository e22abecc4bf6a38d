// Stand-in for a minified name: androidx.compose.ui.graphics.vector.VectorKt under the name n3.h0_2
// (a = DefaultFillType, PathFillType.NonZero as its raw int).
package n3

object h0_2 {
    @JvmField val a: Int = e_2.DEFAULT_FILL_TYPE
}
