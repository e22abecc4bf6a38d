/*
 * Completes a void foreign future from the Kotlin side by sending a freshly built default call
 * status to the completion callback for the stored handle.
 */
package io.livekit.uniffi

internal class ForeignFutureVoidSuccessFn(private val completeVoid: UniffiForeignFutureCompleteVoid, private val handle: Long) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        val result = UniffiForeignFutureResultVoid.UniffiByValue(
            UniffiRustCallStatus.ByValue()
        )
        // JNA write copies the Kotlin fields into native memory so the callback sees the status.
        result.write()
        completeVoid.callback(handle, result)
    }
}
