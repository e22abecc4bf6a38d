package app.chat.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import app.chat.AppState
import app.chat.ArchivosState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

// What the chat's rows ask of the screen beyond ChatActions' slots (SwitchAction's opcodes 11, 24
// and 26), written from those calls.

/** Sends [text] into the chat as the user's message (a text the row offers to ask). */
fun ChatActions.onQuery(text: String) {
    sendText(text)
}

/** Copies [text] (a payment key) to the clipboard and tells the user with [message]. */
fun ChatActions.onCopy(text: String, message: String) {
    val context = AppState.app
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(message, text))
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * Deletes the chat's temporary files when the chat is left: the copies and captures the senders
 * put in the cache folder (and its "camara" folder), except those a queued send still needs.
 */
suspend fun ChatViewModel.Companion.cleanupTempFiles() = withContext(Dispatchers.IO) {
    val cache = AppState.app.cacheDir
    val needed = ArchivosState.pendientes.value.mapNotNull { it.archivo }.toSet()
    val files = (cache.listFiles() ?: emptyArray()) + (File(cache, "camara").listFiles() ?: emptyArray())
    for (file in files) {
        if (file.isFile && file.path !in needed) file.delete()
    }
}
