// Stand-in for a minified name: androidx.compose.ui.graphics.ShaderBrush under the name h3.j0_2 (it
// extends the real ShaderBrush).
package h3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush

abstract class j0_2 : ShaderBrush(), m_2 {
    override fun toBrush(): Brush = this
}
