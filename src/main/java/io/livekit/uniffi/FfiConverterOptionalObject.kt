package io.livekit.uniffi

import java.nio.ByteBuffer

/**
 * Optional remote data track layout: a tag byte (0 = null), then the track's 8-byte handle, which
 * the lifted RemoteDataTrack owns. lift is what LiftRustBufferToObjectFn hands on as the published
 * track, which is there whenever native code reports one.
 */
object FfiConverterOptionalObject : FfiConverterBase {
    override fun lift(buf: RustBuffer.ByValue): RemoteDataTrack = FfiCodec.liftFromBuffer(this, buf)

    override fun read(buf: ByteBuffer): RemoteDataTrack? =
        if (buf.get().toInt() == 0) null else RemoteDataTrack(buf.getLong())

    override fun allocationSize(value: Any?): Long = if (value == null) 1L else 1L + 8L

    override fun write(value: Any?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0.toByte())
        } else {
            buf.put(1.toByte())
            buf.putLong((value as RemoteDataTrack).cloneHandle())
        }
    }
}
