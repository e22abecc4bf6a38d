// Stand-in for the LiveKit Android SDK's io.livekit.android.room.datatrack.DataTrackSubscribeException
// (not served here): why subscribing to a data track failed, one subclass per reason.
package io.livekit.android.room.datatrack

sealed class DataTrackSubscribeException(message: String, cause: Throwable?) : Exception(message, cause) {
    class Unpublished(message: String, cause: Throwable?) : DataTrackSubscribeException(message, cause)
    class Timeout(message: String, cause: Throwable?) : DataTrackSubscribeException(message, cause)
    class Disconnected(message: String, cause: Throwable?) : DataTrackSubscribeException(message, cause)
    class Internal(message: String, cause: Throwable?) : DataTrackSubscribeException(message, cause)
}
