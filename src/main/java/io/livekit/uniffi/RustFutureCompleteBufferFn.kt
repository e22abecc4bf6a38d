/*
 * Completes the Rust future for the handle, writes the outcome into status and returns the result
 * buffer.
 */
package io.livekit.uniffi

internal object RustFutureCompleteBufferFn: (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override operator fun invoke(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue = UniffiLib.ffi_livekit_uniffi_rust_future_complete_rust_buffer(handle, status)
}
