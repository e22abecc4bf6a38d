// Stand-in for a made-up name: androidx.compose.ui.graphics.ColorKt under the name h3.ColorFactory (c =
// Color(Int), as h3.h0_2.c), the colour as its raw long.
package h3

object ColorFactory {
    @JvmStatic fun c(argb: Int): Long = h0_2.c(argb)
}
