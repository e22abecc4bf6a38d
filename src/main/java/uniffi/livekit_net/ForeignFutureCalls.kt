/*
 * Wraps the native networking's transport calls as coroutines that report their outcome through
 * callbacks. Each call class keeps a client or connection and the raw native buffers it was given;
 * its invoke turns them into strings, header maps and byte arrays through NetBuffers, then calls
 * the transport interface. ForeignFutureTask runs one such call and passes the result to a success
 * callback, or an error status built from the exception to an error callback. The five task
 * classes only fix which call and callback types go together.
 */
package uniffi.livekit_net

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import transport.ConnectionOp
import transport.HttpClient
import transport.WsClient
import transport.WsConnection

/**
 * The calls the transport callbacks make, with their arguments lifted when they run. The
 * completion each is built with is none here.
 */
internal class ScheduleLambda(
    private val client: HttpClient,
    private val method: RustBuffer.ByValue,
    private val url: RustBuffer.ByValue,
    private val headerMap: RustBuffer.ByValue,
    private val body: RustBuffer.ByValue,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> ByteArray {
    /**
     * The arguments reach HttpClient.request in the order method, url, headers, body, each read
     * from its own buffer.
     */
    override suspend fun invoke(): ByteArray =
        client.request(NetBuffers.liftString(method), NetBuffers.liftString(url), NetBuffers.liftHeaders(headerMap), NetBuffers.liftBytes(body))
}

internal class ShadowStyle(
    private val client: WsClient,
    private val url: RustBuffer.ByValue,
    private val headerMap: RustBuffer.ByValue,
    private val timeoutMs: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> WsConnection {
    override suspend fun invoke(): WsConnection =
        client.connect(NetBuffers.liftString(url), NetBuffers.liftHeaders(headerMap), timeoutMs)
}

internal class SendRequest(
    private val connection: WsConnection,
    private val payload: RustBuffer.ByValue,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = connection.send(NetBuffers.liftBytes(payload))
}

/**
 * The coroutine a transport callback launches: it runs the call, and hands its result to onSuccess
 * or, when it throws, the failure's status to onError.
 */
internal open class ForeignFutureTask<T>(
    private val makeCall: suspend () -> T,
    private val onError: (UniffiRustCallStatus.ByValue) -> Unit,
    private val onSuccess: (T) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            makeCall()
        } catch (e: Exception) {
            // Only one of the two callbacks runs per invocation, because the return below skips
            // onSuccess after a failure. Only Exception subclasses are caught, so an Error thrown
            // by the call leaves invoke with neither callback run.
            onError(NetBuffers.errorStatus(e))
            return
        }
        onSuccess(result)
    }
}

internal class HttpRequestTask(makeCall: ScheduleLambda, onError: LazyValue, onSuccess: HttpRequestSuccess, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    ForeignFutureTask<ByteArray>(makeCall, onError, onSuccess)

internal class WsConnectTask(makeCall: ShadowStyle, onError: ScheduleFormat, onSuccess: WsConnectSuccess, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    ForeignFutureTask<WsConnection>(makeCall, onError, onSuccess)

internal class CloseConnectionTask(makeCall: ConnectionOp, onError: VoidFailure, onSuccess: VoidSuccess, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    ForeignFutureTask<Any?>(makeCall, onError, onSuccess)

/**
 * RecvTask and CloseConnectionTask both take a ConnectionOp, and that op's kind decides what runs
 * (1 receives, 0 closes), not the task class.
 */
internal class RecvTask(makeCall: ConnectionOp, onError: RecvFailure, onSuccess: UniffiErrorHandler, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    ForeignFutureTask<Any?>(makeCall, onError, onSuccess)

internal class SendTask(makeCall: SendRequest, onError: SendFailure, onSuccess: SendSuccess, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    ForeignFutureTask<Any?>(makeCall, onError, onSuccess)
