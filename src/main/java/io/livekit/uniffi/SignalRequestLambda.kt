/*
 * Defers a signal-request notification to a RemoteDataTrackDelegate: when run, it lifts the stored
 * buffer to a byte array for onSignalRequest.
 */
package io.livekit.uniffi

import datatrack.RemoteDataTrackDelegate

// Lambda callback for SignalRequest
internal class SignalRequestLambda(
    private val delegate: RemoteDataTrackDelegate,
    private val buffer: RustBuffer.ByValue
) : () -> Unit {
    override fun invoke() {
        delegate.onSignalRequest(FfiConverterByteArray.INSTANCE.lift(buffer))
    }
}
