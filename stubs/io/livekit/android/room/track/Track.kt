// Stand-in for the LiveKit Android SDK's io.livekit.android.room.track.Track (not served here): a
// named media track of a kind, with the source it is published as.
package io.livekit.android.room.track

open class Track(val name: String, val kind: Kind) {
    enum class Kind { AUDIO, VIDEO }
    enum class Source { CAMERA, MICROPHONE, SCREEN_SHARE, UNKNOWN }

    override fun toString(): String = "Track(name=$name, kind=$kind)"
}
