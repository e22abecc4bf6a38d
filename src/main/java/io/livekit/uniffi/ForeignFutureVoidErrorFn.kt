/*
 * Wraps a failed call status as a void future result and hands it, with the stored handle, to the
 * completion callback.
 */
package io.livekit.uniffi

internal class ForeignFutureVoidErrorFn(private val completeVoid: UniffiForeignFutureCompleteVoid, private val handle: Long) : (UniffiRustCallStatus.ByValue) -> Unit {
    override fun invoke(value: UniffiRustCallStatus.ByValue) {
        completeVoid.callback(handle, UniffiForeignFutureResultVoid.UniffiByValue(value))
    }
}
