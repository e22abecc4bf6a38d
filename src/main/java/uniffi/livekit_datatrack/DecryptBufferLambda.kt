/*
 * Runs one decrypt request as a no-argument function: it lifts the handle buffer into an encrypted
 * payload, reads the data buffer as UTF-8 text and passes both to the provider's decrypt.
 */
package uniffi.livekit_datatrack

import gi.a0_2 as Decryptor

internal class DecryptBufferLambda(
    private val provider: Decryptor,
    private val handleBuffer: RustBuffer.ByValue,
    private val dataBuffer: RustBuffer.ByValue,
) : () -> Any {
    override fun invoke(): Any {
        val encryptedPayload = EncryptedPayloadConverter.INSTANCE.lift(handleBuffer) as gi.c0_2
        val data =
            try {
                val byteArray = ByteArray(dataBuffer.len.toInt())
                dataBuffer.asByteBuffer()!!.get(byteArray)
                String(byteArray, Charsets.UTF_8)
            } finally {
                // Freeing in finally releases the data buffer even when reading its bytes throws.
                RustBufferHelper.freeBuffer(dataBuffer)
            }
        return provider.decrypt(encryptedPayload, data)
    }
}
