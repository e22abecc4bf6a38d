/*
 * Defers a signal-request notification to a RemoteDataTrackManagerDelegate: when run, it lifts the
 * stored buffer to a byte array and passes it to onSignalRequest.
 */
package io.livekit.uniffi

import datatrack.RemoteDataTrackManagerDelegate

// Lambda callback for SignalRequest
internal class SignalRequestDelegateLambda(
    private val delegate: RemoteDataTrackManagerDelegate,
    private val buffer: RustBuffer.ByValue
) : () -> Unit {
    override fun invoke() {
        delegate.onSignalRequest(FfiConverterByteArray.INSTANCE.lift(buffer))
    }
}
