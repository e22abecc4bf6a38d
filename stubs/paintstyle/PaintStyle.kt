// Stand-in for made-up names: androidx.compose.ui.graphics.drawscope.DrawStyle, Fill and Stroke under
// the names paintstyle.PaintStyle, FillStyle and StrokeStyle, as the j3 stand-ins: PaintStyle is
// j3.e_2, FillStyle is j3.g_2.a, and StrokeStyle a j3.h_2 stroke with its width, miter, join and cap
// (join and cap as the raw StrokeJoin / StrokeCap ints).
package paintstyle

typealias PaintStyle = j3.e_2

@JvmField
val FillStyle: j3.g_2 = j3.g_2.a

class StrokeStyle(val stroke: j3.h_2) : j3.e_2 by stroke {
    val width: Float get() = stroke.a
    val miter: Float get() = stroke.b
    val cap: Int get() = stroke.c
    val join: Int get() = stroke.d

    override fun equals(other: Any?): Boolean = other is StrokeStyle && other.stroke == stroke
    override fun hashCode(): Int = stroke.hashCode()
    override fun toString(): String = stroke.toString()
}
