// Stand-in for the LiveKit Android SDK's io.livekit.android.RoomOptions (the SDK is not served
// here): the options a Room is created with, kept as given.
package io.livekit.android

import io.livekit.android.room.participant.VideoTrackPublishDefaults
import io.livekit.android.room.track.LocalVideoTrackOptions

data class RoomOptions(
    val adaptiveStream: Boolean = false,
    val dynacast: Boolean = false,
    val videoTrackCaptureDefaults: LocalVideoTrackOptions? = null,
    val videoTrackPublishDefaults: VideoTrackPublishDefaults? = null,
)
