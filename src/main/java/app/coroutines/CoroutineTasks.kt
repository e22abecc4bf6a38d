package app.coroutines

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import app.chat.ChatSettings
import app.chat.ChatTheme
import app.core.FileUtils
import app.sticker.s8_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Coroutine tasks launched from the app's screens, built in the coroutine-lambda form
 * `CoroutineTasks(first, second, third, fourth, fifth, completion, kind)`: the kind's captures in
 * order, the continuation (not kept) and the kind. Written from their calls in
 * app.ui.screens.ChatUiLambda:
 * - 6: the chat theme's wallpaper picked at [second] (a Uri) for the chat [third] (its id) with the
 *   theme [fourth]: the image is copied into the app's files and kept as the chat's theme photo;
 *   a failure is told in the state [fifth] (the theme sheet's notice).
 * - 19: the image picked at [second] is opened into the state [fourth] (as an h3.f_2); a failure is
 *   told in the snackbar host [third]; the loading state [fifth] is lowered either way.
 */
class CoroutineTasks(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6 -> {
                val context = first as Context
                val uri = second as Uri
                val chatId = third as String
                val theme = fourth as ChatTheme
                val notice = fifth as o2.b1_2<Any?>
                try {
                    val path = withContext(Dispatchers.IO) {
                        val imagen = FileUtils.prepareImage(context, uri).file
                        val carpeta = File(context.filesDir, "fondos_chat").apply { mkdirs() }
                        val destino = File(carpeta, "$chatId.jpg")
                        imagen.copyTo(destino, overwrite = true)
                        imagen.delete()
                        destino.path
                    }
                    ChatSettings.saveChatTheme(chatId, ChatTheme(theme.background, path, theme.color, theme.bubble))
                    notice.value = null
                } catch (e: Exception) {
                    notice.value = "No se pudo usar esa foto"
                }
            }
            19 -> {
                val context = first as Context
                val uri = second as Uri
                val snackbarHost = third as s8_2
                val image = fourth as o2.b1_2<Any?>
                val loading = fifth as o2.b1_2<Boolean>
                try {
                    val bitmap = withContext(Dispatchers.IO) {
                        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    }
                    if (bitmap == null) {
                        snackbarHost.real.showSnackbar("No se pudo abrir la imagen")
                    } else {
                        image.value = h3.f_2(bitmap)
                    }
                } catch (e: Exception) {
                    snackbarHost.real.showSnackbar("No se pudo abrir la imagen")
                } finally {
                    loading.value = false
                }
            }
            else -> throw IllegalArgumentException("CoroutineTasks: no task $kind")
        }
    }
}
