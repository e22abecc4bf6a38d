package app.chat.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.support2.CoroutineRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

/** The sticker editor's close button: closes the screen. [imageUri] and [kind] are the call's own. */
class DismissAction(
    private val onClose: () -> Unit,
    @Suppress("unused") private val imageUri: MutableState<String?>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() = onClose()
}

/** The sticker editor's option chips: 5 picks the "cuadrado" shape, 6 "redondo", 7 toggles the border. */
class OptionClick(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            5 -> (state as MutableState<String>).value = "cuadrado"
            6 -> (state as MutableState<String>).value = "redondo"
            else -> (state as MutableState<Boolean>).value = !(state.value as Boolean)
        }
    }
}

/** A text field's edit: stores the new text in [state]. [kind] is the form's case number. */
class ValueUpdate(private val state: MutableState<String>, @Suppress("unused") private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}

/** The sticker editor's fixed pieces: the close icon and the option chips' labels. */
object StickerComposables {
    val closeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Cerrar", tint = Color.White) }
    val squareLabel: @Composable () -> Unit = { Text("Cuadrado") }
    val roundLabel: @Composable () -> Unit = { Text("Redondo") }
    val borderLabel: @Composable () -> Unit = { Text("Borde") }
}

/**
 * "Crear y enviar": in [scope], renders the photo as the preview shows it (zoom [zoom], pan
 * [offsetX]/[offsetY] over a preview of side [frame], as drawing.TransformedImageDraw draws it)
 * into a 512 px square of the chosen [shape] ("redondo" a circle, otherwise corners of 28), with a
 * white border when [bordered] and the first 40 characters of [description] as a caption, writes it
 * as WebP under the cache's "stickers" folder and hands the file to [onSubmit]. A failure's text goes
 * to [errorText]; [isSending] is set while it runs. [imageUri] is the call's own.
 */
class StickerSubmitAction(
    private val bitmap: h3.f_2?,
    private val scope: CoroutineScope,
    @Suppress("unused") private val imageUri: MutableState<String?>,
    private val isSending: MutableState<Boolean>,
    private val context: Context,
    private val onSubmit: (Any?) -> Unit,
    private val frame: MutableFloatState,
    private val zoom: MutableFloatState,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
    private val shape: MutableState<String>,
    private val bordered: MutableState<Boolean>,
    private val description: MutableState<String>,
    private val errorText: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        isSending.value = true
        errorText.value = null
        scope.launch {
            try {
                val file = withContext(Dispatchers.IO) { render() }
                onSubmit(file)
            } catch (e: Exception) {
                errorText.value = CoroutineRunner.errorMessage(e)
            } finally {
                isSending.value = false
            }
        }
    }

    private fun render(): File {
        // The button runs this only once a photo is loaded.
        val source = bitmap!!.a
        val out = Bitmap.createBitmap(SIDE, SIDE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val k = SIDE / frame.floatValue
        val fit = frame.floatValue / minOf(source.width, source.height) * zoom.floatValue
        val left = frame.floatValue / 2f - source.width * fit / 2f + offsetX.floatValue
        val top = frame.floatValue / 2f - source.height * fit / 2f + offsetY.floatValue
        val outline = Path().apply {
            if (shape.value == "redondo") addCircle(SIDE / 2f, SIDE / 2f, SIDE / 2f, Path.Direction.CW)
            else addRoundRect(RectF(0f, 0f, SIDE.toFloat(), SIDE.toFloat()), 28f * k, 28f * k, Path.Direction.CW)
        }
        canvas.save()
        canvas.clipPath(outline)
        canvas.drawBitmap(
            source, null,
            RectF(left * k, top * k, (left + source.width * fit) * k, (top + source.height * fit) * k),
            Paint(Paint.FILTER_BITMAP_FLAG),
        )
        canvas.restore()
        if (bordered.value) {
            canvas.drawPath(outline, Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = 6f * k
                color = android.graphics.Color.WHITE
            })
        }
        val caption = description.value.take(40)
        if (caption.isNotBlank()) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = android.graphics.Color.WHITE
                textSize = SIDE / 12f
                textAlign = Paint.Align.CENTER
                isFakeBoldText = true
            }
            canvas.drawText(caption, SIDE / 2f, SIDE - SIDE / 12f, paint)
        }
        val dir = File(context.cacheDir, "stickers").apply { mkdirs() }
        val file = File(dir, "stk_${UUID.randomUUID()}.webp")
        file.outputStream().use { out.compress(Bitmap.CompressFormat.WEBP, 90, it) }
        return file
    }

    private companion object {
        const val SIDE = 512
    }
}
