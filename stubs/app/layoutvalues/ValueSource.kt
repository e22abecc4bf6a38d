// Stand-in for a made-up name: androidx.compose.ui.unit.IntSize.Zero under the name
// app.layoutvalues.ValueSource (base), the size that animation's expandIn / shrinkOut / ChangeSize
// lambdas give by default (IntSize(0, 0)).
package app.layoutvalues

import androidx.compose.ui.unit.IntSize

object ValueSource {
    /** IntSize(0, 0). */
    val base: IntSize get() = IntSize.Zero
}
