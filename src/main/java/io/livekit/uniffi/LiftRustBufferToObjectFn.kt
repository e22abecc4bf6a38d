package io.livekit.uniffi

import datatrack.RemotePublishedTrack

internal object LiftRustBufferToObjectFn: (RustBuffer.ByValue) -> RemotePublishedTrack {
    /**
     * Decodes the buffer through the optional-object converter into a RemotePublishedTrack.
     */
    override operator fun invoke(value: RustBuffer.ByValue) = FfiConverterOptionalObject.lift(value)
}
