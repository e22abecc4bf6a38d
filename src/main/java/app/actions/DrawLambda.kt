/*
 * Acts as a handle's draw or semantics callback, and both branches use one Long value. Kind 0
 * builds a cached handle image sized from half the cache width and draws it through a colour
 * filter. Other kinds tag the semantics as a cursor handle.
 */
package app.actions

import app.status.HandleDrawing
import app.status.HandleInfo
import app.status.HandleSemantics
import e3.CacheScope
import g3.PackedSize
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver
import h3.PaintColorFilter

class DrawLambda(
    private val value: Long,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val span = arg as CacheScope
                val size = span.params.size()
                // For a 48 px wide cache area, the radius is 24.
                val radius = PackedSize.width(size) / 2.0f
                val shape = HandleDrawing.createImage(span, radius)
                val brush = PaintColorFilter(value, 5)

                return span.onDrawContent(HandleDrawCallback(radius, shape, brush, 0))
            }
            else -> {
                (arg as SemanticsReceiver).set(
                    HandleSemantics.infoKey,
                    HandleInfo(HandleKind.Cursor, value, 2, true)
                )
                return Unit
            }
        }
    }
}
