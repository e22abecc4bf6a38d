// Stand-in for the LiveKit Android SDK's io.livekit.android.room.track.LocalVideoTrackOptions and
// its VideoCaptureParameter, VideoEncoding and CameraPosition (not served here).
package io.livekit.android.room.track

data class LocalVideoTrackOptions(
    val isScreencast: Boolean = false,
    val deviceId: String? = null,
    val position: CameraPosition? = CameraPosition.FRONT,
    val captureParams: VideoCaptureParameter = VideoPreset169.H540.capture,
)

data class VideoCaptureParameter(val width: Int, val height: Int, val maxFps: Int)

data class VideoEncoding(val maxBitrate: Int, val maxFps: Int)

enum class CameraPosition { FRONT, BACK }
