// Stand-in for a made-up name: androidx.compose.ui.graphics.RectangleShapeKt under the name
// h3.ShapeDefaults (rectangle = RectangleShape), as h3.h0_2.a.
package h3

object ShapeDefaults {
    @JvmField val rectangle: g0_2 = h0_2.a
}
