// Stand-in for the LiveKit Android SDK's io.livekit.android.room.datatrack.DataTrackPublishException
// (not served here): why publishing a data track failed, one subclass per reason, each holding its
// message and the bindings' error as the cause.
package io.livekit.android.room.datatrack

sealed class DataTrackPublishException(message: String, cause: Throwable?) : Exception(message, cause) {
    class NotAllowed(message: String, cause: Throwable?) : DataTrackPublishException(message, cause)
    class DuplicateName(message: String, cause: Throwable?) : DataTrackPublishException(message, cause)
    class InvalidName(message: String, cause: Throwable?) : DataTrackPublishException(message, cause)
    class Timeout(message: String, cause: Throwable?) : DataTrackPublishException(message, cause)
    class LimitReached(message: String, cause: Throwable?) : DataTrackPublishException(message, cause)
    class Disconnected(message: String, cause: Throwable?) : DataTrackPublishException(message, cause)
    class InvalidSchema(message: String, cause: Throwable?) : DataTrackPublishException(message, cause)
    class Internal(message: String, cause: Throwable?) : DataTrackPublishException(message, cause)
}
