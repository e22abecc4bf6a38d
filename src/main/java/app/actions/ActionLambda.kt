/*
 * Packs four unrelated callbacks into one function object whose branch is picked by kind, with the
 * five untyped slots cast back to what that branch expects. Kind 0 draws a text cursor over the
 * content, and kind 1 copies input settings and node locals into an InputConfig. Kind 2 toggles a
 * flag and launches a SelectionJob, and every other kind attaches a popup window and returns a
 * DisposeHandle. Slots must be filled in the order the chosen branch reads them, since a mismatch
 * only shows up as a ClassCastException when invoke runs.
 */
package app.actions

import app.coroutines.PlatformLocals
import app.coroutines.PlatformService
import android.graphics.Paint
import androidx.compose.runtime.MutableState
import bounds.IndexBounds
import c2.CursorAlphaState
import c2.InputConfig
import c2.NodeHolder
import androidx.compose.ui.geometry.Rect as Bounds
import g3.PackedSize
import h3.BrushSpec
import h3.Paints
import app.sticker.SelectionJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.constancia.ItemState
import textedit.FieldValue
import textedit.InputOptions
import textedit.OffsetMapper
import shared.Points
import t1.ListController
import v4.Direction
import z3.ContentDrawer
import z3.NodeLocals
import z4.PopupHostLayout
import z4.PopupSettings

class ActionLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Builds a kind 1 instance and reorders the arguments so holder lands in first, options in
     * second and value in third, which is where branch 1 reads them back.
     */
    constructor(
        value: FieldValue,
        holder: NodeHolder,
        options: InputOptions,
        layoutState: LayoutStateHolder,
        onChange: (Any?) -> Any?
    ) : this(holder, options, value, layoutState, onChange, 1)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as ContentDrawer
                scope.drawContent()
                val canvasScope = scope.canvasScope
                val alpha = (first as CursorAlphaState).alpha.currentValue()
                // When alpha is exactly 0 the cursor is skipped, but the content above is still
                // drawn.
                if (alpha != 0.0f) {
                    val mapper = second as OffsetMapper
                    val selection = (third as FieldValue).selection
                    // The selection is packed into a Long, and shifting right by 32 keeps the high
                    // half as the offset that is mapped into transformed text.
                    val textRange = mapper.originalToTransformed((selection shr 32).toInt())
                    val proxy = (fourth as TextLayoutHolder).layoutProxy()
                    // Without a layout proxy the rect is all zeros, so a zero-height line is drawn
                    // at x = half.
                    val rect = if (proxy != null) {
                        proxy.result.cursorRect(textRange)
                    } else {
                        Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val strokeWidthPx = scope.toPx(CursorMetrics.thickness)
                    var half = strokeWidthPx / 2
                    // Keep the cursor line fully inside the drawing area.
                    var cursorX = rect.left + half
                    val limit = PackedSize.width(canvasScope.size()) - half
                    if (cursorX > limit) {
                        cursorX = limit
                    }
                    // With the clamp above, this gives x = rect.left + half bounded to the range
                    // from half to width - half. For a 2 px stroke (half 1) and width 100, a left
                    // of 99.5 gives 99 and a left of -3 gives 1.
                    if (!(cursorX < half)) {
                        half = cursorX
                    }
                    val startX = Points.pack(half, rect.top)
                    val endX = Points.pack(half, rect.bottom)
                    val brush = fifth as BrushSpec
                    val canvas = canvasScope.drawParams.canvas
                    var paintInstance = canvasScope.strokePaint
                    // The stroke paint is created once and cached on the canvas scope, so later
                    // frames reuse the same instance.
                    if (paintInstance == null) {
                        paintInstance = Paints.create()
                        paintInstance.applyStyle(1)
                        canvasScope.strokePaint = paintInstance
                    }
                    val androidPaint = paintInstance.nativePaint as Paint
                    // The brush is applied first with the cursor alpha. The checks below then
                    // reset the colour filter, blend mode, width, miter, cap, join and filtering,
                    // writing each one only when it differs from the wanted value.
                    brush.applyTo(alpha, canvasScope.size(), paintInstance)
                    if (paintInstance.colorFilter != null) paintInstance.applyColorFilter(null)
                    if (paintInstance.blendMode != 3) paintInstance.applyBlendMode(3)
                    if (androidPaint.strokeWidth != strokeWidthPx) paintInstance.applyStrokeWidth(strokeWidthPx)
                    if (androidPaint.strokeMiter != 4.0f) androidPaint.strokeMiter = 4.0f
                    if (paintInstance.strokeCap() != 0) paintInstance.applyStrokeCap(0)
                    if (paintInstance.strokeJoin() != 0) paintInstance.applyStrokeJoin(0)
                    if (!androidPaint.isFilterBitmap) paintInstance.applyFilterQuality(1)
                    canvas.drawLine(startX, endX, paintInstance)
                }
                return Unit
            }
            1 -> {
                val config = p1 as InputConfig
                val value = third as FieldValue
                val node = (first as NodeHolder).node
                val options = second as InputOptions
                val layoutState = fourth as LayoutStateHolder
                @Suppress("UNCHECKED_CAST")
                val onChange = fifth as (Any?) -> Any?
                config.value = value
                config.options = options
                config.layoutState = layoutState
                config.onChange = onChange
                // If the holder has no node, state, scope and service all become null. The service
                // is looked up in the node's locals only when a node exists.
                config.currentState = node?.currentState
                config.currentScope = node?.currentScope
                config.service = if (node != null) {
                    NodeLocals.currentValueOf(node, PlatformLocals.service) as PlatformService
                } else {
                    null
                }
                return Unit
            }
            2 -> {
                val index = (p1 as Number).toInt()
                @Suppress("UNCHECKED_CAST")
                val expanded = second as MutableState<Boolean>
                // The flag is flipped at once, while the SelectionJob runs later on the given
                // scope with the received index.
                expanded.value = !expanded.value
                (first as CoroutineScope).launch(
                    block = SelectionJob(third as ListController, index, fourth as IndexBounds, fifth as ItemState, null, 0)
                )
                return Unit
            }
            else -> {
                val popup = first as PopupHostLayout
                // The view is added to the window manager before its parameters are updated.
                popup.windowManager.addView(popup, popup.layoutParams)
                @Suppress("UNCHECKED_CAST")
                popup.updateParameters(
                    second as () -> Any?,
                    third as PopupSettings,
                    fourth as String,
                    fifth as Direction
                )
                return DisposeHandle(16, popup)
            }
        }
    }
}
