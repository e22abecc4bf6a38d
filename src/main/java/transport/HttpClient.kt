package transport

/**
 * The HTTP transport that LiveKit's native networking calls back into (uniffi.livekit_net): it
 * sends one request and returns the response body.
 */
interface HttpClient {
    suspend fun request(method: String, url: String, headers: Map<String, String>, body: ByteArray): ByteArray
}
