// Stand-in for a minified name: androidx.compose.ui.graphics.AndroidPath_androidKt under the name h3.j_2
// (a = Path(), b = a Path.Direction as the android one, c = the library's invalid-rectangle failure).
package h3

import androidx.compose.ui.graphics.Path

object j_2 {
    /** Path(): a new AndroidPath. */
    @JvmStatic fun a(): h_2 = h_2(android.graphics.Path())

    /** Path.Direction as android.graphics.Path.Direction. */
    @JvmStatic fun b(direction: Path.Direction): android.graphics.Path.Direction = when (direction) {
        Path.Direction.CounterClockwise -> android.graphics.Path.Direction.CCW
        Path.Direction.Clockwise -> android.graphics.Path.Direction.CW
    }

    /** throwIllegalStateException(message). */
    @JvmStatic fun c(message: String): Nothing = throw IllegalStateException(message)
}
