// Stand-in for the LiveKit Android SDK's io.livekit.android.room.participant.LocalParticipant (not
// served here): turning the microphone or camera on publishes a local track of that source, turning
// it off mutes it. No capture or WebRTC behind the tracks.
package io.livekit.android.room.participant

import io.livekit.android.room.Room
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication

class LocalParticipant(val room: Room) : Participant(Sid("PA_local"), Identity("local"), null) {

    suspend fun setMicrophoneEnabled(enabled: Boolean): Boolean = setEnabled(Track.Source.MICROPHONE, enabled)

    suspend fun setCameraEnabled(enabled: Boolean): Boolean = setEnabled(Track.Source.CAMERA, enabled)

    private fun setEnabled(source: Track.Source, enabled: Boolean): Boolean {
        val pub = publications[source]
        if (pub != null) {
            pub.muted = !enabled
        } else if (enabled) {
            val track = if (source == Track.Source.CAMERA) {
                LocalVideoTrack("camera", room.options.videoTrackCaptureDefaults)
            } else {
                Track("microphone", Track.Kind.AUDIO)
            }
            publications[source] = TrackPublication(track, source, muted = false)
        }
        return true
    }

    internal fun unpublishAll() = publications.clear()
}
