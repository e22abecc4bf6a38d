// Stand-in for a minified name: the ShaderBrush that androidx.compose.ui.graphics.ShaderBrush(shader)
// makes, under the name h3.n_2: it hands on to the real ShaderBrush of that shader.
package h3

import android.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush

class n_2(shader: Shader) : j0_2() {
    private val real: ShaderBrush = ShaderBrush(shader)
    override fun createShader(size: Size): Shader = real.createShader(size)
    override fun equals(other: Any?): Boolean = other is n_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()
}
