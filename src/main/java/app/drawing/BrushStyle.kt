/*
 * Holds a j0_2 value and an alpha for o: a returns the alpha, c the value, and b always q_2.l.
 */
package app.drawing

import h3.j0_2
import h3.m_2
import h3.q_2
import app.drawing.o

internal data class BrushStyle(
    val value: j0_2,
    val alpha: Float
): o {
    override fun a() = alpha

    override fun b() = q_2.l

    override fun c(): m_2 = value
}
