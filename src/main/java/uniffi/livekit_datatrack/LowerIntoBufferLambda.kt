package uniffi.livekit_datatrack

import app.datatrack.EncryptedPayload

internal class LowerIntoBufferLambda(
    private val buffer: RustBuffer,
) : (EncryptedPayload) -> Unit {
    /**
     * Serializes the payload with its converter and stores the result in the buffer.
     */
    override fun invoke(value: EncryptedPayload) = buffer.setValue(FfiConverterUtils.lower(EncryptedPayloadConverter, value))
}
