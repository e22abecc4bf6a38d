// Stand-in for a minified name: androidx.compose.ui.graphics.SolidColor under the name h3.n0_2 (field
// a = the colour as its raw long; toBrush() gives the real SolidColor).
package h3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor

class n0_2(@JvmField val a: Long) : m_2 {
    override fun toBrush(): Brush = SolidColor(q_2.real(a))
    override fun equals(other: Any?): Boolean = other is n0_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = toBrush().toString()
}
