package uniffi.livekit_datatrack

import app.datatrack.Decryptor

internal class DecryptBufferLambda(
    private val provider: Decryptor,
    private val handleBuffer: RustBuffer.ByValue,
    private val dataBuffer: RustBuffer.ByValue,
) : () -> Any {
    override fun invoke(): Any {
        val encryptedPayload = EncryptedPayloadConverter.lift(handleBuffer)
        val data =
            try {
                val byteArray = ByteArray(dataBuffer.len.toInt())
                dataBuffer.asByteBuffer()!!.get(byteArray)
                String(byteArray, Charsets.UTF_8)
            } finally {
                RustBufferHelper.freeBuffer(dataBuffer)
            }
        return provider.decrypt(encryptedPayload, data)
    }
}
