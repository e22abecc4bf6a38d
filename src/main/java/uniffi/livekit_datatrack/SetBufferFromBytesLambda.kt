/*
 * Lowers a byte array through the common ByteArrayConverter and writes the result into the wrapped
 * livekit_common RustBuffer.
 */
package uniffi.livekit_datatrack

import uniffi.livekit_common.ByteArrayConverter

internal class SetBufferFromBytesLambda(
    private val buffer: uniffi.livekit_common.RustBuffer,
) : (ByteArray) -> Unit {
    override fun invoke(value: ByteArray) = buffer.`setValue$livekit_uniffi_android_release`(ByteArrayConverter.INSTANCE.lowerBytes(value))
}
