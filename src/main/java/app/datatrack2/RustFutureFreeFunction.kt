/*
 * Maps a variant number to one step on a Rust future, exposed as a Function1 on an untyped input.
 * The step frees the future handle by its result type, wraps the handle in a LocalDataTrack or
 * RemoteDataTrack, or passes Unit back. Callers choose the behaviour through the companion's
 * twelve preset instances.
 */
package app.datatrack2

import io.livekit.uniffi.UniffiLib
import io.livekit.uniffi.LocalDataTrack
import io.livekit.uniffi.RemoteDataTrack

internal class RustFutureFreeFunction
  private constructor(private val variant: Int) : Function1<Any?, Any?> {
  // Most variants take a future handle; variants 2, 7 and 11 take Unit and return it.
  override fun invoke(input: Any?): Any? {
    // Handle variants convert input through Number.toLong, so a null or non-Number input throws.
    // Variants 2, 7 and 11, and any value outside 0 to 11, cast input to Unit and throw on
    // anything else, including null.
    return when (variant) {
      0 -> UniffiLib.ffi_livekit_uniffi_rust_future_free_rust_buffer((input as Number).toLong())
      1 -> UniffiLib.ffi_livekit_uniffi_rust_future_free_void((input as Number).toLong())
      2 -> input as Unit
      3 -> UniffiLib.ffi_livekit_uniffi_rust_future_free_rust_buffer((input as Number).toLong())
      // For example, freeU64First (variant 4) given the handle 7 calls free_u64(7L), as does
      // freeU64Second (variant 8).
      4 -> UniffiLib.ffi_livekit_uniffi_rust_future_free_u64((input as Number).toLong())
      // Variants 5 and 9 free nothing: they build a LocalDataTrack or RemoteDataTrack from the
      // handle and return that object.
      5 -> LocalDataTrack((input as Number).toLong())
      6 -> UniffiLib.ffi_livekit_uniffi_rust_future_free_void((input as Number).toLong())
      7 -> input as Unit
      8 -> UniffiLib.ffi_livekit_uniffi_rust_future_free_u64((input as Number).toLong())
      9 -> RemoteDataTrack((input as Number).toLong())
      10 -> UniffiLib.ffi_livekit_uniffi_rust_future_free_void((input as Number).toLong())
      else -> input as Unit
    }
  }

  companion object {
    @JvmField
    internal val freeRustBufferFirst: RustFutureFreeFunction = RustFutureFreeFunction(0)

    @JvmField
    internal val freeVoidFirst: RustFutureFreeFunction = RustFutureFreeFunction(1)

    @JvmField
    internal val completeUnitFirst: RustFutureFreeFunction = RustFutureFreeFunction(2)

    @JvmField
    internal val freeRustBufferSecond: RustFutureFreeFunction = RustFutureFreeFunction(3)

    @JvmField
    internal val freeU64First: RustFutureFreeFunction = RustFutureFreeFunction(4)

    @JvmField
    internal val createFutureResultFirst: RustFutureFreeFunction = RustFutureFreeFunction(5)

    @JvmField
    internal val freeVoidSecond: RustFutureFreeFunction = RustFutureFreeFunction(6)

    @JvmField
    internal val completeUnitSecond: RustFutureFreeFunction = RustFutureFreeFunction(7)

    @JvmField
    internal val freeU64Second: RustFutureFreeFunction = RustFutureFreeFunction(8)

    @JvmField
    internal val createFutureResultSecond: RustFutureFreeFunction = RustFutureFreeFunction(9)

    @JvmField
    internal val freeVoidThird: RustFutureFreeFunction = RustFutureFreeFunction(10)

    @JvmField
    internal val completeUnitThird: RustFutureFreeFunction = RustFutureFreeFunction(11)
  }
}
