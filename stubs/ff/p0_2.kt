// Stand-in for a minified name: androidx.compose.ui.graphics.vector.PathBuilder under the name ff.p0_2
// (R8 merged it with other classes: the constructor takes their kind int; P = the nodes). Each member
// hands on to the real PathBuilder.
package ff

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class p0_2(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val real = PathBuilder()

    /** getNodes(). */
    @JvmField val P: List<PathNode> = real.nodes

    /** close(). */
    fun h(): p0_2 { real.close(); return this }
    /** curveTo(x1, y1, x2, y2, x3, y3). */
    fun j(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): p0_2 { real.curveTo(x1, y1, x2, y2, x3, y3); return this }
    /** curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3). */
    fun k(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): p0_2 { real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3); return this }
    /** horizontalLineTo(x). */
    fun o(x: Float): p0_2 { real.horizontalLineTo(x); return this }
    /** horizontalLineToRelative(dx). */
    fun p(dx: Float): p0_2 { real.horizontalLineToRelative(dx); return this }
    /** lineTo(x, y). */
    fun q(x: Float, y: Float): p0_2 { real.lineTo(x, y); return this }
    /** lineToRelative(dx, dy). */
    fun r(dx: Float, dy: Float): p0_2 { real.lineToRelative(dx, dy); return this }
    /** moveTo(x, y). */
    fun s(x: Float, y: Float): p0_2 { real.moveTo(x, y); return this }
    /** reflectiveCurveTo(x1, y1, x2, y2). */
    fun t(x1: Float, y1: Float, x2: Float, y2: Float): p0_2 { real.reflectiveCurveTo(x1, y1, x2, y2); return this }
    /** reflectiveCurveToRelative(dx1, dy1, dx2, dy2). */
    fun u(dx1: Float, dy1: Float, dx2: Float, dy2: Float): p0_2 { real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2); return this }
    /** verticalLineTo(y). */
    fun w(y: Float): p0_2 { real.verticalLineTo(y); return this }
    /** verticalLineToRelative(dy). */
    fun x(dy: Float): p0_2 { real.verticalLineToRelative(dy); return this }
}
