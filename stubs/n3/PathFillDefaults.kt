// Stand-in for a made-up name: androidx.compose.ui.graphics.vector.VectorKt under the name
// n3.PathFillDefaults (a = DefaultFillType as its raw int), as n3.h0_2.
package n3

object PathFillDefaults {
    @JvmField val a: Int = h0_2.a
}
