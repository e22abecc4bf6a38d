// Stand-in for the LiveKit Android SDK's io.livekit.android.room.track.TrackPublication (not served
// here): a participant's published track, its source and whether it is muted.
package io.livekit.android.room.track

open class TrackPublication(val track: Track?, val source: Track.Source, var muted: Boolean)
