/*
 * Defers a packets-available notification: when run, it lifts the stored buffer into a list of
 * byte arrays and passes it to the delegate.
 */
package io.livekit.uniffi

import datatrack.RemoteDataTrackDelegate

// Lambda callback for PacketsAvailable
internal class PacketsAvailableLambda(
    private val delegate: RemoteDataTrackDelegate,
    private val buffer: RustBuffer.ByValue
) : () -> Unit {
    override fun invoke() {
        delegate.onPacketsAvailable(FfiConverterByteArrayList.INSTANCE.lift(buffer))
    }
}
