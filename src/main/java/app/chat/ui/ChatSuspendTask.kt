package app.chat.ui

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.UUID

/**
 * The media uploader's copy of a picked GIF: the file at [uri] copied into the cache as it is (a
 * GIF is sent unchanged, so it stays animated), given back to be uploaded. [kind] is the step's
 * number in the original merged task; 11 (this copy) is the only one asked for.
 */
internal fun ChatSuspendTask(context: Context, uri: Uri, @Suppress("UNUSED_PARAMETER") kind: Int): File {
    val file = File(context.cacheDir, "gif_${UUID.randomUUID()}.gif")
    context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        ?: throw java.io.FileNotFoundException(uri.toString())
    return file
}
