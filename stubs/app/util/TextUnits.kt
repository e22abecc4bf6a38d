// Stand-in for a made-up name: androidx.compose.ui.unit's Int.sp under the name app.util.TextUnits
// (sp, the TextUnit as its raw long), as app.support2.d7_2.c.
package app.util

object TextUnits {
    @JvmStatic fun sp(value: Int): Long = app.support2.d7_2.c(value)
}
