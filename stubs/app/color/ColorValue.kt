// Stand-in for a made-up name: androidx.compose.ui.graphics.Color under the name app.color.ColorValue
// (disabledColor = Color.Gray, the tint of a disabled icon), as its raw long, as the callers pass colours.
package app.color

import androidx.compose.ui.graphics.Color

object ColorValue {
    /** Color.Gray as its raw long. */
    @JvmField
    val disabledColor: Long = Color.Gray.value.toLong()
}
