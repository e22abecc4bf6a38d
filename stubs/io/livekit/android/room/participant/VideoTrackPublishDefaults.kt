// Stand-in for the LiveKit Android SDK's io.livekit.android.room.participant.VideoTrackPublishDefaults
// (not served here): the encoding local video is published with.
package io.livekit.android.room.participant

import io.livekit.android.room.track.VideoEncoding

data class VideoTrackPublishDefaults(
    val encoding: VideoEncoding? = null,
)
