package app.support2

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File
import java.util.UUID

/** The chat's video steps before an upload: its size and length, and the file that is sent. */
object MediaUtils {

    /** A video's width and height in pixels and its length in whole seconds. */
    class VideoInfo(val width: Int?, val height: Int?, val duration: Int?)

    /** The size and length of the video at [uri], or null when it cannot be read. */
    fun getVideoSize(context: Context, uri: Uri): VideoInfo? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
            val millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
            VideoInfo(width, height, millis?.let { (it / 1000).toInt() })
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }

    /**
     * The video at [uri] as an mp4 file in the cache, ready to send, with [onProgress] told the
     * fraction done (0 to 1). No video encoder is served here, so the video is copied as it is.
     */
    fun downscaleVideo(context: Context, uri: Uri, onProgress: (Float) -> Unit): File {
        val file = File(context.cacheDir, "video_${UUID.randomUUID()}.mp4")
        val total = context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(64 * 1024)
                var copied = 0L
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    copied += read
                    if (total > 0) onProgress((copied.toFloat() / total).coerceAtMost(1f))
                }
            }
        } ?: throw java.io.FileNotFoundException(uri.toString())
        onProgress(1f)
        return file
    }
}
