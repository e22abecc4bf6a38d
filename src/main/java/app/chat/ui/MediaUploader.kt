/*
 * Prepares one picked file for sending in a chat, choosing a path by its resolved MIME type and
 * passing the result to ChatViewModel.enqueueUpload. GIFs are read through ChatSuspendTask on the
 * IO dispatcher and flagged as gif, other images are compressed by CameraImageTask with width and
 * height, videos are downscaled with progress reported, and anything else goes to sendFile.
 * Exceptions set uiState.error, and preparando is reset on every exit.
 */
package app.chat.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.support2.CoroutineRunner
import app.support2.MediaUtils
import app.chat.AppHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaUploader(
    private val context: Context,
    private val uri: Uri,
    private val viewModel: ChatViewModel,
    private val caption: String?,
    private val conversationId: String,
    private val compress: Boolean,
    private val maxDimension: Int,
    private val filterValues: FloatArray
) {
    internal suspend fun upload() {
        try {
            val mimeType = AppHelpers.resolveMimeType(context, uri)
            // The GIF check has to come before the general image/ branch, otherwise GIFs would be
            // sent down the JPEG compression path.
            if (mimeType == "image/gif") {
                val file = withContext(Dispatchers.IO) {
                    ChatSuspendTask(context, uri, 11)
                }
                viewModel.enqueueUpload("imagen", caption?.takeIf { it.isNotBlank() }, conversationId, ChatViewModel.buildPayload(Pair("gif", true)), file, "image/gif", "animacion.gif")
                return
            }
            if (mimeType.startsWith("image/")) {
                viewModel.uiState.value = viewModel.uiState.value.copy(preparando = "Preparando foto...")
                val chatImageTaskResult = withContext(Dispatchers.IO) {
                    CameraImageTask().compressPhoto(context, uri, compress, maxDimension, filterValues)
                }
                viewModel.enqueueUpload("imagen", caption?.takeIf { it.isNotBlank() }, conversationId, ChatViewModel.buildPayload(Pair("ancho", chatImageTaskResult.width), Pair("alto", chatImageTaskResult.height)), chatImageTaskResult.file, "image/jpeg", chatImageTaskResult.file.name)
                return
            }
            if (mimeType.startsWith("video/")) {
                val videoInfo = MediaUtils.getVideoSize(context, uri)
                viewModel.uiState.value = viewModel.uiState.value.copy(preparando = "Preparando video...")
                // Unlike the image paths, this call is not wrapped in withContext here; if
                // videoInfo is null, width, height and duration are sent as null.
                val compressedFile = MediaUtils.downscaleVideo(context, uri, onVideoProgress(viewModel))
                viewModel.enqueueUpload("video", caption?.takeIf { it.isNotBlank() }, conversationId, ChatViewModel.buildPayload(Pair("ancho", videoInfo?.width), Pair("alto", videoInfo?.height)), compressedFile, "video/mp4", "video.mp4", videoInfo?.duration)
                return
            }
            // Any other file type is sent in the background
            viewModel.viewModelScope.launch {
                viewModel.sendFile(context, uri)
            }
        } catch (e: Exception) {
            viewModel.uiState.value = viewModel.uiState.value.copy(error = CoroutineRunner.errorMessage(e))
        } finally {
            viewModel.uiState.value = viewModel.uiState.value.copy(preparando = null)
        }
    }
}
