// Stand-in for a minified name: androidx.compose.ui.graphics.Shape under the name h3.l0_2 (an interface
// that extends the real Shape; of() gives a real shape this type by delegation).
package h3

import androidx.compose.ui.graphics.Shape

interface l0_2 : Shape {
    companion object {
        @JvmStatic fun of(real: Shape): l0_2 = real as? l0_2 ?: g0_2.Ref(real)
    }
}
