// Stand-in for the LiveKit Android SDK's io.livekit.android.room.datatrack.DataTrackFrame (not served
// here): one unit of application data on a data track, its payload and an optional sender timestamp.
package io.livekit.android.room.datatrack

class DataTrackFrame(
    val payload: ByteArray,
    val userTimestamp: Long? = null,
)
