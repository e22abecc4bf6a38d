/*
 * Moves DataTrackError through the native byte buffers; read and write must mirror each other byte
 * for byte, and allocationSize must equal what write puts.
 */
package io.livekit.uniffi

import datatrack.DataTrackError
import java.nio.ByteBuffer

/**
 * The converter of DataTrackError (FfiConverterTypeDataTrackError): an int tag 1, then the
 * length-prefixed UTF-8 message. ErrorLifter lifts with it, RustCallAsyncContinuation lowers.
 */
object ErrorConverter : FfiConverterBase {
    override fun lift(buf: RustBuffer.ByValue): DataTrackError = FfiCodec.liftFromBuffer(this, buf)

    fun lower(value: DataTrackError): RustBuffer.ByValue = FfiCodec.lower(this, value)

    override fun read(buf: ByteBuffer): DataTrackError {
        val tag = buf.getInt()
        // A wrong tag is only reported; reading goes on and takes the next int as the message
        // length.
        if (tag != 1) {
            h7.ErrorReporter.error("invalid error enum value, something is very wrong!!")
        }
        val bytes = ByteArray(buf.getInt())
        buf.get(bytes)
        return DataTrackError(String(bytes, Charsets.UTF_8))
    }

    /**
     * The message "abc" needs 4 + 4 + 3 = 11 bytes; a null message is sized and written as length
     * 0.
     */
    override fun allocationSize(value: Any?): Long =
        4L + 4L + ((value as DataTrackError).message ?: "").toByteArray(Charsets.UTF_8).size

    override fun write(value: Any?, buf: ByteBuffer) {
        val bytes = ((value as DataTrackError).message ?: "").toByteArray(Charsets.UTF_8)
        buf.putInt(1)
        buf.putInt(bytes.size)
        buf.put(bytes)
    }
}
