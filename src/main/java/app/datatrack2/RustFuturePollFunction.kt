/*
 * Forwards a future handle, a continuation callback and its callback data to the UniffiLib poll
 * call for one result type, chosen by the variant, and returns Unit.
 */
package app.datatrack2

import io.livekit.uniffi.UniffiLib
import io.livekit.uniffi.RustFutureContinuationCallback

internal class RustFuturePollFunction
  private constructor(private val variant: Int) : Function3<Long, RustFutureContinuationCallback, Long, Unit> {
  override fun invoke(handle: Long, callback: RustFutureContinuationCallback, callbackData: Long) {
    // Variants 0 and 2 poll rust_buffer, variants 3 and 5 poll u64, and variants 1, 4 and 6 or any
    // other value poll void. So pollRustBufferFirst and pollRustBufferSecond act the same, as do
    // the paired U64 and Void instances.
    when (variant) {
      0 -> UniffiLib.ffi_livekit_uniffi_rust_future_poll_rust_buffer(handle, callback, callbackData)
      1 -> UniffiLib.ffi_livekit_uniffi_rust_future_poll_void(handle, callback, callbackData)
      2 -> UniffiLib.ffi_livekit_uniffi_rust_future_poll_rust_buffer(handle, callback, callbackData)
      3 -> UniffiLib.ffi_livekit_uniffi_rust_future_poll_u64(handle, callback, callbackData)
      4 -> UniffiLib.ffi_livekit_uniffi_rust_future_poll_void(handle, callback, callbackData)
      5 -> UniffiLib.ffi_livekit_uniffi_rust_future_poll_u64(handle, callback, callbackData)
      else -> UniffiLib.ffi_livekit_uniffi_rust_future_poll_void(handle, callback, callbackData)
    }
  }

  // Seven preset instances cover variants 0 to 6, and the private constructor allows no others.
  companion object {
    @JvmField
    internal val pollRustBufferFirst: RustFuturePollFunction = RustFuturePollFunction(0)

    @JvmField
    internal val pollVoidFirst: RustFuturePollFunction = RustFuturePollFunction(1)

    @JvmField
    internal val pollRustBufferSecond: RustFuturePollFunction = RustFuturePollFunction(2)

    @JvmField
    internal val pollU64First: RustFuturePollFunction = RustFuturePollFunction(3)

    @JvmField
    internal val pollVoidSecond: RustFuturePollFunction = RustFuturePollFunction(4)

    @JvmField
    internal val pollU64Second: RustFuturePollFunction = RustFuturePollFunction(5)

    @JvmField
    internal val pollVoidThird: RustFuturePollFunction = RustFuturePollFunction(6)
  }
}
