package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.support2.ChatStore
import app.support2.errorMessage
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Turns the picked media into a file off the main thread; anchor 0 treats it as audio, any other anchor as video.
internal class MediaFileExtractor(
    private val anchor: Int,
    private val context: Context,
    private val uri: String,
    private val mimeType: String?,
    private val fileState: MutableState<File?>,
    private val errorState: MutableState<String?>,
) {

    suspend fun extract() {
        try {
            // A missing MIME type falls back to mp4: audio for anchor 0, video otherwise.
            val resolvedMimeType = mimeType ?: if (anchor == 0) "audio/mp4" else "video/mp4"
            // The copy runs on the IO dispatcher, off the caller's thread.
            val file = withContext(Dispatchers.IO) {
                ChatStore.downloadFile(context, uri, resolvedMimeType)
            }
            fileState.value = file
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorState.value = errorMessage(e)
        }
    }
}
