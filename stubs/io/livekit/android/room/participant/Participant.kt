// Stand-in for the LiveKit Android SDK's io.livekit.android.room.participant.Participant (not
// served here): a participant's sid, identity, name and its published tracks by source.
package io.livekit.android.room.participant

import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication

open class Participant(val sid: Sid, val identity: Identity?, val name: String?) {
    data class Sid(val value: String)
    data class Identity(val value: String)

    protected val publications = LinkedHashMap<Track.Source, TrackPublication>()

    fun getTrackPublication(source: Track.Source): TrackPublication? = publications[source]
}
