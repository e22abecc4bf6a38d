package app.call

import android.content.Context
import android.content.Intent
import app.support2.CoroutineRunner
import app.support2.apiCall
import app.support2.errorMessage as messageFor
import app.chat.AppException
import app.chat.AppState
import app.chat.RemoteConfig
import app.chat.ui.ApiRequestCoroutine
import app.chat.ui.SessionPoller
import app.notifications.NotificacionesUtil
import com.galbelia.app.datos.ErrorApi
import com.galbelia.app.datos.LlamadaConexion
import com.galbelia.app.llamadas.LlamadaServicio
import io.livekit.android.LiveKit
import io.livekit.android.RoomOptions
import io.livekit.android.room.Room
import io.livekit.android.room.participant.VideoTrackPublishDefaults
import io.livekit.android.room.track.LocalVideoTrackOptions
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoPreset169
import io.livekit.android.room.track.VideoTrack
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nf.e_2
import nf.f_2
import nf.g_2
import nf.h_2

/**
 * Singleton que conecta a la sala de la llamada y expone su estado en [state].
 */
object CallManager {

    /** Estados del servidor en los que la llamada ya termino. */
    val FINAL_STATES = setOf("finalizada", "perdida", "rechazada", "ocupado", "cancelada", "fallida")

    @JvmField
    val state = MutableStateFlow(CallState())

    /** Trabajo asociado a la llamada; se cancela al terminarla. */
    var session: Job? = null

    /** Sesion LiveKit vigente, para liberarla al salir. */
    var room: Room? = null

    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    @JvmField
    val jobs = ArrayList<Job>()

    /** SIDs de los participantes que hablan ahora (ActiveSpeakersChanged). */
    var speakingSids: Set<String> = emptySet()

    /** Trabajo que corre mientras la calidad de la conexion es mala o se perdio. */
    var timerJob: Job? = null

    /**
     * Every phase other than TERMINADA counts as active, including ENTRANTE and CONECTANDO.
     */
    @JvmStatic
    fun isCallActive(): Boolean = state.value.phase != CallPhase.TERMINADA

    /**
     * Conecta a la sala de LiveKit con los datos del servidor y levanta el
     * servicio en primer plano.
     */
    suspend fun connect(context: Context, conexion: LlamadaConexion) {
        val url = conexion.livekitUrl
        val token = conexion.token
        // It throws before any room is created, so there is nothing to release.
        if (url.isNullOrBlank() || token.isNullOrBlank()) {
            throw AppException("El servidor no envio los datos de la llamada")
        }

        // Calidad de video segun la configuracion remota; H540 por defecto.
        val calidad = RemoteConfig.parameters.value
            ?.get("lla.video_calidad")
            ?.takeIf { it !is xc.j_2 && it is xc.m_2 }
            ?.asJsonPrimitive
            ?.let { primitive -> runCatching { primitive.asString }.getOrNull() }
        // A missing, unknown or unreadable value falls back to H540.
        val preset = when (calidad) {
            "baja" -> VideoPreset169.H360
            "alta" -> VideoPreset169.H720
            else -> VideoPreset169.H540
        }

        val lkRoom = LiveKit.create(
            appContext = context,
            options = RoomOptions(
                // Adaptive stream baja la calidad de los videos que ve cada
                // espectador segun el tamano real del elemento. Dynacast
                // deja de codificar capas que nadie consume.
                adaptiveStream = true,
                dynacast = true,
                videoTrackCaptureDefaults = LocalVideoTrackOptions(
                    captureParams = preset.capture,
                ),
                videoTrackPublishDefaults = VideoTrackPublishDefaults(
                    encoding = preset.encoding,
                ),
            ),
        )
        // The room is stored before connect, so if connect throws, the acceptCall failure path can
        // still disconnect and release it.
        room = lkRoom

        // Observa los eventos de la sala mientras dure la llamada.
        jobs += scope.launch { CallConnector(lkRoom).run() }

        lkRoom.connect(url, token)

        // Levanta el servicio en primer plano una vez conectada la sala.
        try {
            // A failure here is swallowed, and the call continues without the foreground service.
            context.startForegroundService(
                Intent(context, LlamadaServicio::class.java).putExtra("video", state.value.isVideo)
            )
        } catch (_: Throwable) {
        }

        lkRoom.localParticipant.setMicrophoneEnabled(state.value.micEnabled)
        if (state.value.isVideo && state.value.cameraEnabled) {
            try {
                lkRoom.localParticipant.setCameraEnabled(true)
            } catch (_: Throwable) {
                // Camara no disponible; seguimos solo con audio.
            }
            // This runs even if enabling the camera failed. Then there is no camera track and
            // localVideo stays null.
            updateLocalCameraTrack()
        }
        // Elegimos el dispositivo de audio segun el toggle del usuario.
        routeAudioDevice(state.value.speakerOn)

        // This takes an initial snapshot of the participants who were already in the room when we
        // joined.
        updateRemoteParticipants()
    }

    /**
     * Consulta el servidor y reconcilia el estado local con la realidad.
     * Solo actua si sigue siendo la llamada activa en este proceso.
     *
     * Con [remoteParticipantsGone] true, ademas corta una llamada que no es
     * grupal cuando la sala LiveKit quedo sin participantes remotos.
     */
    suspend fun syncCallState(remoteParticipantsGone: Boolean) {
        val uuid = state.value.uuid ?: return
        val detalle = runCatching { apiCall { CallRepository.detalle(uuid) } }.getOrNull() ?: return
        val llamada = detalle.llamada ?: return

        // Solo actuamos si sigue siendo la misma llamada y sigue activa.
        val actual = state.value
        // The request suspends, and the call may have ended or been replaced meanwhile, so the
        // uuid and the phase are checked again before anything is applied.
        if (actual.uuid != uuid || !isCallActive()) return

        // Adoptar el fin de llamada que informa el servidor.
        val nuevoEndsAt = llamada.terminaEn
        if (nuevoEndsAt != actual.endsAt) {
            state.value = state.value.copy(endsAt = nuevoEndsAt)
        }

        // Final server states win over every other branch, including a pending invitation or a
        // LLAMANDO phase.
        if (llamada.estado in FINAL_STATES) {
            val motivo = when (llamada.estado) {
                "perdida" -> "Sin respuesta"
                "rechazada" -> "Llamada rechazada"
                "ocupado" -> "Ocupado"
                "cancelada" -> "Llamada cancelada"
                "fallida" -> "No se pudo conectar"
                else -> "Llamada finalizada"
            }
            endCall(motivo, notifyServer = false)
        } else if (actual.phase == CallPhase.ENTRANTE &&
            llamada.miEstado != null &&
            llamada.miEstado !in setOf("invitado", "timbrando")
        ) {
            // La invitacion ya no esta pendiente para este dispositivo.
            val motivo = if (llamada.miEstado == "unido") {
                "Contestada en otro telefono"
            } else {
                "Llamada terminada"
            }
            endCall(motivo, notifyServer = false)
        } else if (actual.phase == CallPhase.LLAMANDO && llamada.estado == "en_curso") {
            // El otro lado ya contesto: pasar a EN_CURSO.
            setCallInProgress()
        } else if (remoteParticipantsGone) {
            val sala = room
            // Without a room this stays false, so a call that has not connected yet is never ended
            // for lack of participants.
            val nadie = sala != null && sala.remoteParticipants.isEmpty()
            // Una llamada grupal no se corta por quedar sin remotos.
            val esGrupo = llamada.modo == "grupo"
            if (nadie && !esGrupo) {
                endCall("Llamada finalizada", notifyServer = true)
            }
        }
    }

    /** Ruta el audio por el dispositivo correcto segun [altavoz]. */
    fun routeAudioDevice(altavoz: Boolean) {
        val sala = room ?: return
        val handler = sala.audioSwitchHandler ?: return
        val devices = handler.availableAudioDevices
        // The speaker only accepts g_2. Otherwise e_2 is preferred, then h_2, then f_2. If none is
        // present, the current device is left as it is.
        val destino = if (altavoz) {
            devices.firstOrNull { it is g_2 }
        } else {
            devices.firstOrNull { it is e_2 }
                ?: devices.firstOrNull { it is h_2 }
                ?: devices.firstOrNull { it is f_2 }
        }
        runCatching { if (destino != null) handler.selectDevice(destino) }
    }

    /** Traduce un error al texto para mostrar. */
    fun errorMessage(e: Exception): String = when ((e as? ErrorApi)?.codigo) {
        "TC-LLA-009" -> "Las líneas están ocupadas, intente en unos minutos"
        "TC-LLA-010" -> "La llamada ya está llena. Intente cuando alguien salga."
        else -> messageFor(e)
    }

    /** La llamada quedo conectada: arranca el cronometro y el ruteo tras la espera. */
    fun setCallInProgress() {
        // Repeated calls keep the first startedAt, so the measured duration is not restarted.
        if (state.value.phase == CallPhase.EN_CURSO) return
        state.value = state.value.copy(
            phase = CallPhase.EN_CURSO,
            startedAt = System.currentTimeMillis(),
        )
        // Al contestar, usar el dispositivo que dice el toggle.
        routeAudioDevice(state.value.speakerOn)
    }

    /**
     * Contesta la llamada entrante y entra a la sala. Pasa por CONECTANDO
     * mientras se une.
     */
    fun acceptCall(context: Context) {
        val uuid = state.value.uuid ?: return
        // The move to CONECTANDO below makes a second accept return here.
        if (state.value.phase != CallPhase.ENTRANTE) return
        NotificacionesUtil.cancelCall(context)

        state.value = state.value.copy(phase = CallPhase.CONECTANDO)
        // The coroutine keeps only the application context, not the calling one.
        val appContext = context.applicationContext
        jobs += scope.launch {
            try {
                val conexion = CallRepository.unirse(uuid)
                connect(appContext, conexion)
                setCallInProgress()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // Ante un error se libera la sala y el servicio antes de cerrar.
                try { room?.disconnect() } catch (_: Throwable) {}
                try { room?.release() } catch (_: Throwable) {}
                // With room already null, the endCall below skips the room release and only
                // updates the state.
                room = null
                try { appContext.stopService(Intent(appContext, LlamadaServicio::class.java)) } catch (_: Throwable) {}
                endCall(errorMessage(e), notifyServer = false)
            }
        }
    }

    /**
     * Crea la llamada en este proceso. Sin [llamadaUuid] es saliente: pide al servidor llamar a
     * [receptorUuid] o al chat [chatUuid] y espera en LLAMANDO a que contesten. Con [llamadaUuid]
     * la contesta ([esEntrante]) o se une a ella, pasando por CONECTANDO. La camara empieza
     * encendida en una videollamada ([esVideo]).
     */
    fun createCall(
        llamadaUuid: String?,
        tipo: String,
        nombre: String,
        esEntrante: Boolean,
        esVideo: Boolean,
        receptorUuid: String? = null,
        chatUuid: String? = null,
    ) {
        // Leftover call resources are released before the new state is published.
        cleanup()
        val appContext = AppState.app
        if (llamadaUuid == null) {
            state.value = CallState(type = tipo, name = nombre, phase = CallPhase.LLAMANDO, outgoing = true, cameraEnabled = esVideo)
            jobs += scope.launch {
                try {
                    val conexion = CoroutineRunner.run { ApiRequestCoroutine(2, tipo, receptorUuid, chatUuid).run(this) } as LlamadaConexion
                    val uuid = conexion.uuid ?: throw AppException("El servidor no envio los datos de la llamada")
                    state.value = state.value.copy(uuid = uuid)
                    connect(appContext, conexion)
                    launchCallJobs(uuid)
                    // Nadie contesto: se corta tras la espera.
                    jobs += scope.launch { noAnswerWatchdog() }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    endCall(errorMessage(e), notifyServer = false)
                }
            }
        } else {
            state.value = CallState(uuid = llamadaUuid, type = tipo, name = nombre, phase = CallPhase.CONECTANDO, cameraEnabled = esVideo)
            // Kind 0 answers the call, kind 1 joins it and starts its jobs.
            jobs += scope.launch(block = CallConnector(appContext, llamadaUuid, null, if (esEntrante) 0 else 1))
        }
    }

    /**
     * Otra llamada entrante [llamadaUuid] mientras ya hay una activa: se rechaza en segundo plano;
     * cualquier error se ignora.
     */
    suspend fun procesarLlamadaEntrante(llamadaUuid: String) {
        runCatching { CallRepository.rechazar(llamadaUuid) }
    }

    /** Cancela los trabajos en curso y libera la sala sin cambiar el estado. */
    @JvmStatic
    fun cleanup() {
        // Unlike endCall, this leaves session, the phase and the service untouched.
        jobs.forEach { it.cancel() }
        jobs.clear()
        room?.let {
            room = null
            try { it.disconnect() } catch (_: Throwable) {}
            try { it.release() } catch (_: Throwable) {}
        }
    }

    /** Rechaza la llamada entrante desde la notificacion. */
    fun rejectCall(context: Context) {
        val uuid = state.value.uuid
        NotificacionesUtil.cancelCall(context)
        // The server is told through rechazar, so endCall below does not send colgar. The local
        // call ends even without a uuid.
        if (uuid != null) {
            // Fire-and-forget en AppState.scope.
            AppState.scope.launch { runCatching { CallRepository.rechazar(uuid) } }
        }
        endCall("Llamada rechazada", notifyServer = false)
    }

    /**
     * Termina la llamada y libera la sala y el servicio en primer plano.
     * Con [notifyServer] true avisa tambien al servidor.
     */
    fun endCall(reason: String?, notifyServer: Boolean) {
        // A call that is already TERMINADA returns here, so a second endCall from the pollers, the
        // connector or the error path cannot send colgar twice or overwrite the first reason.
        if (!isCallActive()) return

        val uuid = state.value.uuid
        if (notifyServer && uuid != null) {
            // This runs in AppState.scope, not in jobs, so the cancellation below does not stop
            // the hang-up request.
            AppState.scope.launch { runCatching { CallRepository.colgar(uuid) } }
        }

        // Calcular duración antes de limpiar estado.
        val elapsed = state.value.startedAt?.let {
            ((System.currentTimeMillis() - it) / 1000).toInt()
        } ?: 0

        // finalDurationSec truncates to whole seconds: 65,400 ms since startedAt gives 65. A call
        // that never reached EN_CURSO has no startedAt and records 0.
        state.value = state.value.copy(
            phase = CallPhase.TERMINADA,
            reason = reason,
            remoteCount = 0,
            remoteVideos = emptyList(),
            participants = emptyList(),
            finalDurationSec = elapsed,
        )
        speakingSids = emptySet()

        session?.cancel(); session = null

        // Liberar la sesion LiveKit y sus superficies de video.
        room?.let {
            // The field is cleared before disconnecting, so any reentrant cleanup finds null and
            // does not release the same room twice.
            room = null
            try { it.disconnect() } catch (_: Throwable) {}
            try { it.release() } catch (_: Throwable) {}
        }

        try {
            AppState.app.stopService(Intent(AppState.app, LlamadaServicio::class.java))
        } catch (_: Throwable) {
        }
        NotificacionesUtil.cancelCall(AppState.app)

        // The list is copied and emptied before cancelling, so the loop never iterates the live
        // list and the next call starts with no jobs. Jobs added after this point are not
        // cancelled.
        val jobsCanceled = jobs.toList()
        jobs.clear()
        jobsCanceled.forEach { it.cancel() }
    }

    /** Lanza los dos trabajos de seguimiento de la llamada [uuid]. */
    fun launchCallJobs(uuid: String) {
        jobs += scope.launch { SessionPoller(uuid).run() }
        // Both jobs are added to jobs so that endCall cancels them.
        jobs += scope.launch { LlamadaPonyPoller(uuid).run() }
    }

    /**
     * Sincroniza la referencia al track de camara local con el estado para
     * que la UI muestre/oculte el preview segun corresponda.
     */
    fun updateLocalCameraTrack() {
        val sala = room ?: return
        val publication = sala.localParticipant.getTrackPublication(Track.Source.CAMERA)
        val firstTrack = publication?.track
        val cameraTrack = firstTrack as? VideoTrack
        // With cameraEnabled false, the preview is cleared even if a track still exists.
        state.value = state.value.copy(localVideo = if (state.value.cameraEnabled) cameraTrack else null)
    }

    /**
     * Sincroniza la lista [CallState.participants] a partir de los
     * RemoteParticipant de la sala. Cada uno se reduce a un [Participant]
     * con su video de camara y el estado del microfono. Tambien mantiene
     * [CallState.remoteVideos] y [CallState.remoteCount].
     */
    fun updateRemoteParticipants() {
        val sala = room ?: return
        val participantes = sala.remoteParticipants.values.toList()

        val videoRemoto = mutableListOf<VideoTrack>()
        participantes.forEach { p ->
            val pub = p.getTrackPublication(Track.Source.CAMERA)
            // Muted cameras are left out of remoteVideos.
            if (pub != null && !pub.muted) (pub.track as? VideoTrack)?.let(videoRemoto::add)
        }

        val lista = participantes.map { participante ->
            val cameraPub = participante.getTrackPublication(Track.Source.CAMERA)
            val cameraTrack = when {
                cameraPub == null || cameraPub.muted -> null
                else -> cameraPub.track as? VideoTrack
            }
            val sid = participante.sid.value
            // A blank name falls back to the identity, and then to "Participante".
            val nombre = participante.name?.takeIf { it.isNotBlank() }
                ?: participante.identity?.value
                ?: "Participante"
            val micPub = participante.getTrackPublication(Track.Source.MICROPHONE)
            // A participant without a microphone publication is shown as muted.
            Participant(
                participantId = sid,
                name = nombre,
                video = cameraTrack,
                speaking = sid in speakingSids,
                muted = micPub?.muted ?: true,
            )
        }

        // remoteCount counts all remote participants, including those without video.
        state.value = state.value.copy(
            remoteCount = participantes.size,
            remoteVideos = videoRemoto,
            participants = lista,
        )
    }
}
