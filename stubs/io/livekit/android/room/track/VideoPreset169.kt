// Stand-in for the LiveKit Android SDK's io.livekit.android.room.track.VideoPreset169 (not served
// here): 16:9 capture sizes with a suggested encoding.
package io.livekit.android.room.track

enum class VideoPreset169(val capture: VideoCaptureParameter, val encoding: VideoEncoding) {
    H360(VideoCaptureParameter(640, 360, 30), VideoEncoding(450_000, 30)),
    H540(VideoCaptureParameter(960, 540, 30), VideoEncoding(800_000, 30)),
    H720(VideoCaptureParameter(1280, 720, 30), VideoEncoding(1_700_000, 30)),
}
