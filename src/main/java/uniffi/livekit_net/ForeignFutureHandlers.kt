package uniffi.livekit_net

import transport.WsConnection

/**
 * The ends of a foreign future that the transport callbacks start: each hands native code its
 * outcome through the completion callback, under the callback data it came with.
 */
internal open class RustBufferFailure(
    private val complete: UniffiForeignFutureCompleteRustBuffer,
    private val callbackData: Long,
) : (UniffiRustCallStatus.ByValue) -> Unit {
    override fun invoke(status: UniffiRustCallStatus.ByValue) {
        complete.callback(callbackData, UniffiForeignFutureResultRustBuffer.UniffiByValue(RustBuffer.ByValue(), status))
    }
}

internal open class RustBufferSuccess<T>(
    private val complete: UniffiForeignFutureCompleteRustBuffer,
    private val callbackData: Long,
    private val lower: (T) -> RustBuffer.ByValue,
) : (T) -> Unit {
    override fun invoke(value: T) {
        val result = UniffiForeignFutureResultRustBuffer.UniffiByValue(lower(value), UniffiRustCallStatus.ByValue())
        // Copies the fields into native memory before native code reads the result.
        result.write()
        complete.callback(callbackData, result)
    }
}

internal open class VoidFailureFn(
    private val complete: UniffiForeignFutureCompleteVoid,
    private val callbackData: Long,
) : (UniffiRustCallStatus.ByValue) -> Unit {
    override fun invoke(status: UniffiRustCallStatus.ByValue) {
        complete.callback(callbackData, UniffiForeignFutureResultVoid.UniffiByValue(status))
    }
}

internal open class VoidSuccessFn(
    private val complete: UniffiForeignFutureCompleteVoid,
    private val callbackData: Long,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val result = UniffiForeignFutureResultVoid.UniffiByValue(UniffiRustCallStatus.ByValue())
        // Copies the fields into native memory before native code reads the result.
        result.write()
        complete.callback(callbackData, result)
    }
}

/** The HTTP request's failure. */
internal class LazyValue(complete: UniffiForeignFutureCompleteRustBuffer, callbackData: Long) :
    RustBufferFailure(complete, callbackData)

/** The HTTP request's response body, lowered as bytes. */
internal class HttpRequestSuccess(complete: UniffiForeignFutureCompleteRustBuffer, callbackData: Long) :
    RustBufferSuccess<ByteArray>(complete, callbackData, NetBuffers::lowerBytes)

/** The connect's failure. */
internal class ScheduleFormat(complete: UniffiForeignFutureCompleteRustBuffer, callbackData: Long) :
    RustBufferFailure(complete, callbackData)

/** The opened connection, handed to native code as its handle in WsConnectionHandles. */
internal class WsConnectSuccess(complete: UniffiForeignFutureCompleteRustBuffer, callbackData: Long) :
    RustBufferSuccess<WsConnection>(complete, callbackData, { NetBuffers.lowerHandle(WsConnectionHandles.handles.insert(it)) })

/** The receive's failure. */
internal class RecvFailure(complete: UniffiForeignFutureCompleteRustBuffer, callbackData: Long) :
    RustBufferFailure(complete, callbackData)

/** The received message, lowered as bytes: the receive's success end (RecvTask's third argument). */
internal class UniffiErrorHandler(complete: UniffiForeignFutureCompleteRustBuffer, callbackData: Long) :
    RustBufferSuccess<Any?>(complete, callbackData, { NetBuffers.lowerBytes(it as ByteArray) })

/** The close's success. */
internal class VoidSuccess(complete: UniffiForeignFutureCompleteVoid, callbackData: Long) :
    VoidSuccessFn(complete, callbackData)

/** The close's failure. */
internal class VoidFailure(complete: UniffiForeignFutureCompleteVoid, callbackData: Long) :
    VoidFailureFn(complete, callbackData)

/** The send's success. */
internal class SendSuccess(complete: UniffiForeignFutureCompleteVoid, callbackData: Long) :
    VoidSuccessFn(complete, callbackData)

/** The send's failure. */
internal class SendFailure(complete: UniffiForeignFutureCompleteVoid, callbackData: Long) :
    VoidFailureFn(complete, callbackData)
