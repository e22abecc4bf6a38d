package app.call

import io.livekit.android.room.track.VideoTrack

/**
 * Participante de la llamada, con su pista de video si la tiene.
 */
data class Participant(
    val participantId: String,
    val name: String,
    val video: VideoTrack?,
    val speaking: Boolean,
    val muted: Boolean,
) {
    /**
     * Spanish labels. video prints the track's own toString.
     */
    override fun toString(): String =
        "Participante(id=$participantId, nombre=$name, video=$video, hablando=$speaking, silenciado=$muted)"
}
