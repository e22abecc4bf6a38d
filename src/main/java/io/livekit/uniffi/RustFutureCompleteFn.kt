/*
 * Makes the same native completion call as RustFutureCompleteBufferFn, filling status and
 * returning the buffer.
 */
package io.livekit.uniffi

internal object RustFutureCompleteFn: (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override operator fun invoke(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue = UniffiLib.ffi_livekit_uniffi_rust_future_complete_rust_buffer(handle, status)
}
