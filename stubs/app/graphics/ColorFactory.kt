// Stand-in for made-up names: androidx.compose.ui.graphics.RectangleShape under the name
// app.graphics.ColorFactory (fillShape), and foundation's Modifier.background(color, shape) taking the
// colour as its raw long (app.graphics.background), as androidx.compose.foundation.a_2.b.
package app.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.background as realBackground

object ColorFactory {
    @JvmField val fillShape: Shape = RectangleShape
}

/** Modifier.background(Color(color), shape), the colour given as its raw long. */
fun Modifier.background(color: Long, shape: Shape): Modifier = realBackground(Color(color.toULong()), shape)
