// Stand-in for the LiveKit Android SDK's io.livekit.android.room.track.VideoTrack (not served
// here): a video track; no frames flow without WebRTC.
package io.livekit.android.room.track

open class VideoTrack(name: String) : Track(name, Kind.VIDEO)
