package app.actions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.chat.AppException
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The step that KycVideoUploadJob's document job runs on Dispatchers.IO before the upload, in the
 * coroutine-lambda form it builds (`PrepareVideoTask(file, maxSide, null)`), the continuation not
 * kept: the captured photo [file] is decoded, scaled down so that its longer side is at most
 * [maxSide] pixels, and written as a new JPEG beside it, which it gives (the job deletes both).
 * Written from that call.
 */
class PrepareVideoTask(
    private val file: File,
    private val maxSide: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw AppException("No se pudo leer la foto")
        var sample = 1
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) sample *= 2
        val decoded = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw AppException("No se pudo leer la foto")
        val longer = Math.max(decoded.width, decoded.height)
        val bitmap = if (longer > maxSide) {
            val scale = maxSide.toFloat() / longer
            Bitmap.createScaledBitmap(decoded, Math.round(decoded.width * scale), Math.round(decoded.height * scale), true)
        } else decoded
        val out = File(file.parentFile, file.nameWithoutExtension + "_envio.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        if (bitmap !== decoded) bitmap.recycle()
        decoded.recycle()
        return out
    }
}
