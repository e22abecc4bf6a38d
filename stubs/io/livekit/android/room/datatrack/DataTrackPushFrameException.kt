// Stand-in for the LiveKit Android SDK's io.livekit.android.room.datatrack.DataTrackPushFrameException
// (not served here): why a frame could not be pushed; QueueFull also holds the frame that was not queued.
package io.livekit.android.room.datatrack

sealed class DataTrackPushFrameException(message: String, cause: Throwable?) : Exception(message, cause) {
    class TrackUnpublished(message: String, cause: Throwable?) : DataTrackPushFrameException(message, cause)
    class QueueFull(message: String, val frame: DataTrackFrame, cause: Throwable?) : DataTrackPushFrameException(message, cause)
}
