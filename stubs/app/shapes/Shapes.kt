// Stand-in for a made-up name: foundation's RoundedCornerShape under the name app.shapes.Shapes
// (tileShape = RoundedCornerShape(12.dp)).
package app.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Shapes {
    @JvmField val tileShape: Shape = RoundedCornerShape(12.dp)
}
