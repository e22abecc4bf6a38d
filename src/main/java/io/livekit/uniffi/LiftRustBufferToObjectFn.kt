/*
 * Lifts a Rust buffer into a RemoteDataTrack, referred to here as RemotePublishedTrack, through
 * FfiConverterOptionalObject.
 */
package io.livekit.uniffi

import io.livekit.uniffi.RemoteDataTrack as RemotePublishedTrack

internal object LiftRustBufferToObjectFn: (RustBuffer.ByValue) -> RemotePublishedTrack {
    override operator fun invoke(value: RustBuffer.ByValue) = FfiConverterOptionalObject.lift(value)
}
