// Stand-in for a made-up name: androidx.compose.ui.graphics.SolidColor under the name
// graphics.SolidBrush, as h3.n0_2 (field a = the colour as its raw long; toBrush() gives the real
// SolidColor).
package graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor

class SolidBrush(@JvmField val a: Long) : h3.m_2 {
    override fun toBrush(): Brush = SolidColor(h3.q_2.real(a))
    override fun equals(other: Any?): Boolean = other is SolidBrush && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = toBrush().toString()
}
