package drawing

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/**
 * Draws the sticker editor's photo as its zoom and pan gestures left it (the gestures are
 * app.chat.ui.ImageTransformLambda's kind 0): at zoom 1 the photo's shorter side just covers the
 * square preview, centred, then scaled by [zoom] and shifted by [offsetX] and [offsetY]. It stores
 * the preview's side in [frame] for the submit to crop by. [kind] is the form's case number.
 */
class TransformedImageDraw(
    private val image: h3.f_2,
    private val frame: MutableFloatState,
    private val zoom: MutableFloatState,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
    @Suppress("unused") private val kind: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val bitmap = image.a
        val side = scope.size.width
        frame.floatValue = side
        val fit = side / minOf(bitmap.width, bitmap.height) * zoom.floatValue
        val width = bitmap.width * fit
        val height = bitmap.height * fit
        val left = side / 2f - width / 2f + offsetX.floatValue
        val top = side / 2f - height / 2f + offsetY.floatValue
        scope.drawImage(
            bitmap.asImageBitmap(),
            dstOffset = IntOffset(left.roundToInt(), top.roundToInt()),
            dstSize = IntSize(width.roundToInt(), height.roundToInt()),
        )
    }
}
