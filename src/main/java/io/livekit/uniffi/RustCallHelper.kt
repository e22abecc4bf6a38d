/*
 * Turns native call statuses into Kotlin exceptions and drives a Rust future to completion from a
 * coroutine. rustCallAsync suspends repeatedly, registering each continuation in
 * completeByteArrayFn and polling until the poll result is 0. It then completes the future, checks
 * the status with checkCallStatus, and lifts the result, and it frees the future handle on every
 * exit. checkCallStatus returns on success, throws the lifted error for an error status, and
 * throws UniffiInternalError for a panic or an unknown code.
 */
package io.livekit.uniffi

import b7.UniffiInternalError
import app.datatrack.HandleMap
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.nio.ByteBuffer

// Checks rust call statuses and drives rust futures to completion.
internal object RustCallHelper {
    /**
     * Holds each suspended poll continuation under the handle that is passed to pollFn along with
     * the continuation callback.
     */
    val completeByteArrayFn = HandleMap<CancellableContinuation<Byte>>(2)
    val completeRustBufferFn = HandleMap<CancellableContinuation<RustBuffer.ByValue>>(2)

    @JvmStatic
    fun <E : Throwable> checkCallStatus(
        errorHandler: BufferLifter<E>,
        status: UniffiRustCallStatus
    ) {
        if (status.isSuccess()) {
            return
        } else if (status.isError()) {
            throw errorHandler.lift(status.error_buf)
        } else if (status.isPanic()) {
            // The panic message buffer may be empty.
            if (status.error_buf.len > 0) {
                val errorBuf = status.error_buf
                // The message is copied out before the finally block frees the buffer, so the
                // buffer is released even if copying or decoding throws.
                val message = try {
                    val bytes = ByteArray(errorBuf.len.toInt())
                    val byteBuffer: ByteBuffer = errorBuf.asByteBuffer()!!
                    byteBuffer.get(bytes)
                    String(bytes, Charsets.UTF_8)
                } finally {
                    RustBuffer.free(errorBuf)
                }
                throw UniffiInternalError(message)
            } else {
                // An empty panic buffer yields this generic message.
                throw UniffiInternalError("Rust panic")
            }
        } else {
            throw UniffiInternalError("Unknown rust call status: ${status.code}")
        }
    }

    suspend fun <T, F, E: Throwable> rustCallAsync(
        rustFutureHandle: Long,
        pollFn: (Long, RustFutureContinuationCallback, Long) -> Unit,
        completeFn: (Long, UniffiRustCallStatus) -> F,
        freeFn: (Long) -> Any?,
        liftFn: (F) -> T,
        errorHandler: BufferLifter<E>,
    ): T {
        try {
            do {
                // Each round suspends until the callback resumes with a poll byte; any nonzero
                // value means poll again, and 0 ends the loop.
                val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                    pollFn(rustFutureHandle, uniffiRustFutureContinuationCallbackImpl, completeByteArrayFn.insert(continuation))
                }
            } while (pollResult != 0.toByte())

            // complete fills in this fresh status, and it is checked before liftFn so a failed
            // result is never lifted.
            val status = UniffiRustCallStatus()
            val result = completeFn(rustFutureHandle, status)
            checkCallStatus(errorHandler, status)
            return liftFn(result)

        } finally {
            // Runs on success, thrown error, panic or cancellation alike, so the future handle is
            // freed exactly once per call.
            freeFn(rustFutureHandle)
        }
    }

}
