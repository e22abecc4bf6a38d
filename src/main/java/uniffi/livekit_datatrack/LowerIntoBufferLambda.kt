/*
 * Lowers an encrypted payload through its converter and stores the resulting buffer in the wrapped
 * RustBuffer.
 */
package uniffi.livekit_datatrack

import gi.c0_2 as EncryptedPayload

internal class LowerIntoBufferLambda(
    private val buffer: RustBuffer,
) : (EncryptedPayload) -> Unit {
    override fun invoke(value: EncryptedPayload) = buffer.`setValue$livekit_uniffi_android_release`(FfiConverterUtils.lower(EncryptedPayloadConverter.INSTANCE, value))
}
