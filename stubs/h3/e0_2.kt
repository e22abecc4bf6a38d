// Stand-in for a minified name: androidx.compose.ui.graphics.Path.Direction under the name h3.e0_2
// (CounterClockwise, the real enum value).
package h3

import androidx.compose.ui.graphics.Path

object e0_2 {
    @JvmField val CounterClockwise: Path.Direction = Path.Direction.CounterClockwise
}
