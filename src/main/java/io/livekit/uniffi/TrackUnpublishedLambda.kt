/*
 * Defers a track-unpublished notification: when run, it decodes the stored buffer as UTF-8 text,
 * frees the buffer and passes the text to the delegate.
 */
package io.livekit.uniffi

import datatrack.RemoteDataTrackManagerDelegate
import java.nio.ByteBuffer

// Lambda callback for TrackUnpublished
internal class TrackUnpublishedLambda(
    private val delegate: RemoteDataTrackManagerDelegate,
    private val buffer: RustBuffer.ByValue
) : () -> Unit {
    override fun invoke() {
        val decoded = try {
            val bytes = ByteArray(buffer.len.toInt())
            val byteBuffer: ByteBuffer = buffer.asByteBuffer()!!
            byteBuffer.get(bytes)
            String(bytes, Charsets.UTF_8)
        } finally {
            // The buffer is freed even if decoding fails, and because every call frees it, invoke
            // must run at most once.
            RustBuffer.free(buffer)
        }
        delegate.onTrackUnpublished(decoded)
    }
}
