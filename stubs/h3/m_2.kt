// Stand-in for a minified name: androidx.compose.ui.graphics.Brush under the name h3.m_2 (Brush is
// sealed, so this is an interface every stand-in brush implements; toBrush() gives the real Brush).
package h3

import androidx.compose.ui.graphics.Brush

interface m_2 {
    /** The real Brush this brush is. */
    fun toBrush(): Brush

    companion object {
        /** A brush the callers hand over (a stand-in brush or a real one) as the real Brush. */
        @JvmStatic fun toBrush(brush: Any?): Brush? = when (brush) {
            null -> null
            is Brush -> brush
            is m_2 -> brush.toBrush()
            else -> throw IllegalArgumentException("not a brush: $brush")
        }
    }
}
