/*
 * Holds three independent suspend routines. One sends a payment request through the coroutine
 * runner and then updates the chat. One marks a status entry as seen, locally and on the server.
 * One turns a content URI into a rotated, cropped and downscaled JPEG in the cache directory. The
 * class keeps no state of its own. The status routine writes into the shared ListHolder.items list
 * and into the caller's status list.
 */
package app.chat.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import app.actions.PagoRequestTask
import app.ledger.ui.verEstado
import runtime.CounterHolder
import app.ui.ListHolder
import app.chat.ImageFile
import app.chat.AppException as ImageLoadException
import app.support2.CoroutineRunner
import com.galbelia.app.datos.CobroRespuesta
import com.galbelia.app.datos.Estado
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Ok
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.math.roundToInt

class CameraImageTask {

    /**
     * Reports the outcome through onFinished instead of throwing: a mapped error if the request or
     * the follow-up chat updates fail, or null on success.
     */
    private suspend fun sendPayment(
        chat: ChatViewModel, onFinished: (Exception?) -> Unit,
        order: Mensaje, imageUri: String?, frameReceipt: Boolean,
    ) {
        val result: CobroRespuesta = try { CoroutineRunner.execute(PagoRequestTask(order, imageUri, frameReceipt)) }
        catch (error: Exception) { onFinished(CoroutineRunner.mapError(error)); return }
        try {
            val paid = result.mensaje
            // A paid message in the response is inserted directly; without one, the chat is
            // reloaded to show the change.
            if (paid != null) ChatViewModel.addMessage(chat, paid) else chat.refresh()
            chat.watchAccounts(0)
            chat.setFilter("Listo: le avisamos que ya pagó")
            onFinished(null)
        } catch (error: Exception) { onFinished(CoroutineRunner.mapError(error)) }
    }

    private suspend fun markStateSeen(
        state: Estado?, active: Boolean, status: MutableList<Estado>, index: CounterHolder,
    ) {
        // Null or inactive states, the user's own states, states already seen and states without a
        // UUID are left untouched.
        if (state == null || !active) return
        if (state.esMio == true || state.visto == true) return
        val stateUuid = state.estadoUuid ?: return
        // Replaces every entry with the same UUID by a seen copy and keeps the rest as they are;
        // the cast requires the list to hold Estado values.
        ListHolder.items = (ListHolder.items as List<Estado>).map { item ->
            if (item.estadoUuid == stateUuid) item.copy(visto = true) else item
        }.toMutableList()
        status[index.intValue] = state.copy(visto = true)
        // runCatching swallows a failure of the server call, so the local seen flag stays set
        // either way.
        runCatching<Ok> { CoroutineRunner.execute { it.verEstado(stateUuid) } }
    }

    internal suspend fun compressPhoto(
        context: Context, uri: Uri, forVision: Boolean, rotationDegrees: Int, cropNorm: FloatArray?,
    ): ImageFile {
        val target = if (forVision) 2560 else 1600
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { ins ->
            BitmapFactory.decodeStream(ins, null, bounds)
        }
        val longest = maxOf(bounds.outWidth, bounds.outHeight)
        if (longest <= 0) throw ImageLoadException("No se pudo leer la imagen")
        // Largest power-of-two sample size that keeps the longest side at or above the target
        var sample = 1
        // Example: longest 5000 with target 1600 gives 2500 ≥ 1600, so the sample becomes 2; then
        // 1250 < 1600 ends the loop.
        while (longest / (sample * 2) >= target) sample *= 2
        var bitmap = context.contentResolver.openInputStream(uri)?.use { ins ->
            BitmapFactory.decodeStream(ins, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: throw ImageLoadException("No se pudo leer la imagen")
        // A third stream is opened only to read EXIF orientation, and any failure counts as 0
        // degrees.
        val exifAngle = runCatching {
            context.contentResolver.openInputStream(uri)?.use { ins ->
                when (ExifInterface(ins).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL,
                )) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            }
        }.getOrNull() ?: 0
        // Example: EXIF 270 plus a user rotation of 180 gives 450 % 360 = 90.
        val total = (exifAngle + rotationDegrees) % 360
        if (total != 0) {
            val matrix = Matrix().apply { postRotate(total.toFloat()) }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        // The crop array holds left, top, width and height as fractions. Width and height are at
        // least 5% and are clipped to the space left in the bitmap. A crop of 8 pixels or less on
        // either side is ignored.
        if (cropNorm != null && cropNorm.size == 4) {
            val left = (cropNorm[0].coerceIn(0f, 1f) * bitmap.width).roundToInt()
            val top = (cropNorm[1].coerceIn(0f, 1f) * bitmap.height).roundToInt()
            val width = (cropNorm[2].coerceIn(0.05f, 1f) * bitmap.width).roundToInt()
                .coerceAtMost(bitmap.width - left)
            val height = (cropNorm[3].coerceIn(0.05f, 1f) * bitmap.height).roundToInt()
                .coerceAtMost(bitmap.height - top)
            if (width > 8 && height > 8) {
                bitmap = Bitmap.createBitmap(bitmap, left, top, width, height)
            }
        }
        // Example: a 2500×1875 bitmap with target 1600 gives fit 0.64, which scales it to
        // 1600×1200.
        val fit = target.toFloat() / maxOf(bitmap.width, bitmap.height)
        if (fit < 1f) {
            bitmap = Bitmap.createScaledBitmap(
                bitmap, (bitmap.width * fit).roundToInt(), (bitmap.height * fit).roundToInt(), true,
            )
        }
        val dir = File(context.cacheDir, "camara").apply { mkdirs() }
        val file = File(dir, "img_${UUID.randomUUID()}.jpg")
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, if (forVision) 90 else 82, out)
        }
        // The stored dimensions are those of the final bitmap after rotation, crop and scaling.
        return ImageFile(file, bitmap.width, bitmap.height)
    }
}
