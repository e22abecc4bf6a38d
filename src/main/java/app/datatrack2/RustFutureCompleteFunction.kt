/*
 * Wraps the UniffiLib future-completion calls as Function2 objects, one shared instance per
 * variant. Each takes a future handle and a call status, and returns whatever the completion call
 * returns.
 */
package app.datatrack2

import io.livekit.uniffi.UniffiLib
import io.livekit.uniffi.UniffiRustCallStatus

internal class RustFutureCompleteFunction
  private constructor(private val variant: Int) : Function2<Long, UniffiRustCallStatus, Any?> {
  override fun invoke(futureHandle: Long, callStatus: UniffiRustCallStatus): Any? {
    val handle = futureHandle
    val status = callStatus
    // Variants 0, 2 and 4, and any other value, call complete_void; variants 1 and 3 call
    // complete_u64. So the three Void instances behave alike, and so do the two U64 instances.
    return when (variant) {
      0 -> UniffiLib.ffi_livekit_uniffi_rust_future_complete_void(handle, status)
      1 -> UniffiLib.ffi_livekit_uniffi_rust_future_complete_u64(handle, status)
      2 -> UniffiLib.ffi_livekit_uniffi_rust_future_complete_void(handle, status)
      3 -> UniffiLib.ffi_livekit_uniffi_rust_future_complete_u64(handle, status)
      else -> UniffiLib.ffi_livekit_uniffi_rust_future_complete_void(handle, status)
    }
  }

  // The private constructor limits variants to these five preset instances.
  companion object {
    @JvmField
    internal val completeVoidFirst: RustFutureCompleteFunction = RustFutureCompleteFunction(0)

    @JvmField
    internal val completeU64First: RustFutureCompleteFunction = RustFutureCompleteFunction(1)

    @JvmField
    internal val completeVoidSecond: RustFutureCompleteFunction = RustFutureCompleteFunction(2)

    @JvmField
    internal val completeU64Second: RustFutureCompleteFunction = RustFutureCompleteFunction(3)

    @JvmField
    internal val completeVoidThird: RustFutureCompleteFunction = RustFutureCompleteFunction(4)
  }
}
