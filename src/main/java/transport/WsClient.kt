package transport

/**
 * The WebSocket transport that LiveKit's native networking calls back into: it opens a connection
 * to url with these headers, giving up after timeoutMs.
 */
interface WsClient {
    suspend fun connect(url: String, headers: Map<String, String>, timeoutMs: Long): WsConnection
}
