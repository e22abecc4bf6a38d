// Stand-in for the LiveKit Android SDK's io.livekit.android.room.track.VideoTrack (not served
// here): a video track and the renderers (sinks) attached to it; no frames flow without WebRTC.
package io.livekit.android.room.track

import livekit.org.webrtc.VideoSink

open class VideoTrack(name: String) : Track(name, Kind.VIDEO) {
    private val sinks = LinkedHashSet<VideoSink>()

    fun addRenderer(renderer: VideoSink) {
        sinks += renderer
    }

    fun removeRenderer(renderer: VideoSink) {
        sinks -= renderer
    }
}
