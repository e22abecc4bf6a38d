package io.livekit.uniffi

import datatrack.RemoteDataTrackManagerDelegate

// Lambda callback for TrackPublished
internal class TrackPublishedLambda(
    private val delegate: RemoteDataTrackManagerDelegate,
    private val buffer: RustBuffer.ByValue
) : () -> Unit {
    /**
     * Lifts the published track when this runs, then hands it over.
     */
    override fun invoke() {
        delegate.onTrackPublished(LiftRustBufferToObjectFn(buffer))
    }
}
