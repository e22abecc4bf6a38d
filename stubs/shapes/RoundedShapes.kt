// Stand-in for a made-up name: androidx.compose.foundation.shape.RoundedCornerShapeKt under the name
// shapes.RoundedShapes (circle = CircleShape, rounded(dp) = RoundedCornerShape(dp)), as z1.e_2 (a, a(dp)).
package shapes

object RoundedShapes {
    @JvmField val circle: z1.d_2 = z1.e_2.a

    /** RoundedCornerShape(size), the dp as its raw float. */
    @JvmStatic fun rounded(size: Float): z1.d_2 = z1.e_2.a(size)
}
