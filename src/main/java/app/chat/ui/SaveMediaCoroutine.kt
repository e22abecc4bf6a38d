package app.chat.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.support2.ChatStore
import app.support2.CoroutineRunner
import com.galbelia.app.datos.Mensaje
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Suspendible: descarga el adjunto a un archivo y lo deja en [target]; los errores van a [error]. */
suspend fun saveMediaToFile(
    context: Context,
    mensaje: Mensaje,
    target: MutableState<File?>,
    error: MutableState<String?>,
) {
    try {
        // A message without a file uuid returns without setting either state.
        val uuid = mensaje.archivoUuid ?: return
        // Messages without a mime type are fetched as video/mp4.
        val file = withContext(Dispatchers.IO) { ChatStore.downloadFile(context, uuid, mensaje.archivoMime ?: "video/mp4") }
        target.value = file as File
    } catch (e: Exception) {
    error.value = CoroutineRunner.errorMessage(e)
    }
}

/** Suspendible: guarda el adjunto en la galeria e informa el resultado en [target]. */
suspend fun saveMediaToGallery(
    context: Context,
    mensaje: Mensaje,
    target: MutableState<String?>,
) {
    try {
        saveToGallery(context, mensaje)
    // The success text is set only after saveToGallery returns without throwing.
    target.value = "Guardado en la galeria"
    } catch (e: Exception) {
    // Any exception replaces the text with its error message.
    target.value = CoroutineRunner.errorMessage(e)
    }
}
