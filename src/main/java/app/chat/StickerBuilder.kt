package app.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.util.UUID

/**
 * Written from CameraStickerTask's call (run with withContext(Dispatchers.IO)): builds the sticker
 * from the captured photo [source]: the square [region] of it (source pixels) drawn into a 512 px
 * square of the chosen [shape] ("redondo" a circle, otherwise corners of 28), with a white border
 * when [bordered] and [caption] (its first 40 characters) under it, written as WebP to a temporary
 * file in [context]'s cache. Gives that file; the caller copies it where it belongs.
 */
class StickerBuilder(
    private val source: File,
    private val bordered: Boolean,
    private val region: Rect,
    private val caption: String?,
    private val context: Context,
    private val shape: String,
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        val bitmap = BitmapFactory.decodeFile(source.absolutePath)
            ?: throw IllegalStateException("No se pudo leer la foto")
        val out = Bitmap.createBitmap(SIDE, SIDE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val outline = Path().apply {
            if (shape == "redondo") addCircle(SIDE / 2f, SIDE / 2f, SIDE / 2f, Path.Direction.CW)
            else addRoundRect(RectF(0f, 0f, SIDE.toFloat(), SIDE.toFloat()), 28f, 28f, Path.Direction.CW)
        }
        canvas.save()
        canvas.clipPath(outline)
        canvas.drawBitmap(bitmap, region, RectF(0f, 0f, SIDE.toFloat(), SIDE.toFloat()), Paint(Paint.FILTER_BITMAP_FLAG))
        canvas.restore()
        if (bordered) {
            canvas.drawPath(outline, Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = 6f
                color = android.graphics.Color.WHITE
            })
        }
        val text = caption?.take(40)
        if (!text.isNullOrBlank()) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = android.graphics.Color.WHITE
                textSize = SIDE / 12f
                textAlign = Paint.Align.CENTER
                isFakeBoldText = true
            }
            canvas.drawText(text, SIDE / 2f, SIDE - SIDE / 12f, paint)
        }
        val file = File(context.cacheDir, "stk_tmp_${UUID.randomUUID()}.webp")
        file.outputStream().use { out.compress(Bitmap.CompressFormat.WEBP, 90, it) }
        return file
    }

    private companion object {
        const val SIDE = 512
    }
}
