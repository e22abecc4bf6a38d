package transport

import kotlin.coroutines.Continuation

/**
 * One call on a WsConnection, as the native side's callbacks start it: kind 0 closes the
 * connection, kind 1 receives the next message. The completion is the one the call was built with
 * (none here).
 */
class ConnectionOp(
    private val connection: WsConnection,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any {
    override suspend fun invoke(): Any = when (kind) {
        0 -> connection.closeConnection()
        else -> connection.recv()
    }
}
