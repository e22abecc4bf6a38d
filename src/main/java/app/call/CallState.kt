package app.call

import io.livekit.android.room.track.VideoTrack

/**
 * Estado de la llamada en curso, tal como lo muestra la UI.
 */
data class CallState(
    val uuid: String? = null,
    val type: String = "audio",
    val name: String = "",
    val phase: CallPhase = CallPhase.TERMINADA,
    /** true si la inicié yo; false si la contesté. */
    val outgoing: Boolean = false,
    val micEnabled: Boolean = true,
    val cameraEnabled: Boolean = false,
    val frontCamera: Boolean = true,
    /** Altavoz encendido. */
    val speakerOn: Boolean = false,
    val startedAt: Long? = null,
    val reason: String? = null,
    val remoteCount: Int = 0,
    val remoteVideos: List<VideoTrack> = emptyList(),
    val localVideo: VideoTrack? = null,
    val participants: List<Participant> = emptyList(),
    /** Calidad de la conexión. */
    val quality: String? = null,
    /** Duración final de la llamada, en segundos. */
    val finalDurationSec: Int = 0,
    /** Aviso para mostrar al usuario. */
    val notice: String? = null,
    /** Cuándo termina la llamada. */
    val endsAt: String? = null,
) {
    /**
     * Only the exact string "video" counts as video. Any other type, including the default
     * "audio", is treated as audio.
     */
    val isVideo: Boolean get() = type == "video"

    /**
     * Every field appears under a Spanish label, so one log line shows the whole call state.
     */
    override fun toString(): String =
        "EstadoLlamada(uuid=$uuid, tipo=$type, nombre=$name, fase=$phase, saliente=$outgoing, " +
            "microfono=$micEnabled, camara=$cameraEnabled, camaraFrontal=$frontCamera, altavoz=$speakerOn, " +
            "inicio=$startedAt, motivo=$reason, remotos=$remoteCount, videosRemotos=$remoteVideos, " +
            "videoLocal=$localVideo, participantes=$participants, calidad=$quality, " +
            "duracionFinalSeg=$finalDurationSec, aviso=$notice, terminaEn=$endsAt)"
}
