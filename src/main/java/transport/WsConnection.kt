package transport

/**
 * An open WebSocket connection of the native networking: it sends and receives whole messages as
 * bytes, and closes.
 */
interface WsConnection {
    suspend fun send(payload: ByteArray)

    suspend fun recv(): ByteArray

    suspend fun closeConnection()
}
