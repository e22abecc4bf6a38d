package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.chat.AppHelpers
import java.io.File
import java.util.UUID
import kotlin.math.roundToInt

/**
 * File helpers of the attachment actions. Opening, MIME type and display name are AppHelpers'
 * (openFile, resolveMimeType, getDisplayName); the cache copies are made the way
 * AppHelpers.prepareAttachment makes them.
 */
object FileUtils {
    suspend fun open(context: Context, fileName: String, mime: String?) =
        AppHelpers().openFile(context, fileName, mime)

    fun mimeType(context: Context, uri: Uri): String = AppHelpers.resolveMimeType(context, uri)

    fun fileName(context: Context, uri: Uri): String = AppHelpers.getDisplayName(context, uri)

    /** Copies the content at [uri] into the cache under a random name. Blocking: call off the main thread. */
    fun copyToCache(context: Context, uri: Uri): File {
        val copia = File(context.cacheDir, "tc_${UUID.randomUUID()}")
        context.contentResolver.openInputStream(uri)!!.use { entrada ->
            copia.outputStream().use { entrada.copyTo(it) }
        }
        return copia
    }

    class ImagenPreparada(val file: File)

    /**
     * Copies the image at [uri] into the cache, downscaled to at most 1600 px per side as JPEG 85
     * (as prepareAttachment does); GIFs and images already small enough are kept as copied.
     */
    fun prepareImage(context: Context, uri: Uri): ImagenPreparada {
        val original = copyToCache(context, uri)
        if (mimeType(context, uri) == "image/gif") return ImagenPreparada(original)
        val imagen = BitmapFactory.decodeFile(original.path)
        val lado = if (imagen == null) 0 else maxOf(imagen.width, imagen.height)
        if (imagen == null || lado <= 1600) return ImagenPreparada(original)
        val escala = 1600f / lado
        val escalada = Bitmap.createScaledBitmap(
            imagen,
            (imagen.width * escala).roundToInt(),
            (imagen.height * escala).roundToInt(),
            true
        )
        val salida = File(original.parentFile, "tc_${UUID.randomUUID()}.jpg")
        salida.outputStream().use { escalada.compress(Bitmap.CompressFormat.JPEG, 85, it) }
        original.delete()
        return ImagenPreparada(salida)
    }
}
