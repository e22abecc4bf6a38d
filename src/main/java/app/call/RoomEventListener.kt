/*
 * Applies LiveKit room events to CallManager. Participant and track events refresh the remote
 * participant list. The first remote participant or subscribed track moves a ringing (LLAMANDO)
 * call to in progress. A room left empty during a call starts the empty-room watchdog. The local
 * connection quality sets the quality text and starts or cancels the poor-connection watchdog kept
 * in CallManager.timerJob. connectionQualityUpdate turns a quality event into a copied CallState.
 */
package app.call

import io.livekit.android.events.RoomEvent
import io.livekit.android.room.participant.ConnectionQuality
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.collections.S

internal class RoomEventListener : FlowCollector<RoomEvent> {
    override suspend fun emit(event: RoomEvent) {
        // state and state2 are the same CallManager.state. Each phase check reads its value at
        // that moment.
        val state = CallManager.state
        val scope = CallManager.scope
        val state2 = CallManager.state
        when (event) {
            is RoomEvent.ParticipantConnected -> {
                CallManager.updateRemoteParticipants()
                // Only a ringing call is moved to in progress; every other phase is left as it is.
                if (state2.value.phase == CallPhase.LLAMANDO) {
                    CallManager.setCallInProgress()
                }
            }
            is RoomEvent.ParticipantDisconnected -> {
                CallManager.updateRemoteParticipants()
                val room = CallManager.room
                if (room != null) {
                    // The watchdog starts only when the last remote participant leaves an
                    // in-progress call. It waits 1500 ms and checks again before syncing, so a
                    // quick rejoin does not end the call.
                    if (room.remoteParticipants.isEmpty() && state2.value.phase == CallPhase.EN_CURSO) {
                        scope.launch { emptyRoomWatchdog() }
                    }
                }
            }
            is RoomEvent.TrackSubscribed -> {
                if (state2.value.phase == CallPhase.LLAMANDO) {
                    CallManager.setCallInProgress()
                }
                CallManager.updateRemoteParticipants()
            }
            is RoomEvent.TrackUnsubscribed -> CallManager.updateRemoteParticipants()
            is RoomEvent.TrackMuted, is RoomEvent.TrackUnmuted -> CallManager.updateRemoteParticipants()
            is RoomEvent.ActiveSpeakersChanged -> {
                CallManager.speakingSids = (ArrayList<String>().apply {
                    for (element in event.speakers) {
                        // A speaker without a sid is skipped by continue. The remaining sids are
                        // passed to S.
                        add(element.sid?.value ?: continue)
                    }
                } as Iterable<String>).S()
                CallManager.updateRemoteParticipants()
            }
            is RoomEvent.ConnectionQualityChanged -> {
                // Only the local participant's quality counts; quality changes for remote
                // participants are ignored.
                if (event.participant == CallManager.room?.localParticipant) {
                    state.value = connectionQualityUpdate(event, state.value)
                    // GOOD or EXCELLENT cancels and clears any pending watchdog. POOR or LOST
                    // starts a watchdog only if none is active, so repeated bad events do not
                    // stack timers.
                    if (event.quality != ConnectionQuality.POOR && event.quality != ConnectionQuality.LOST) {
                        val timerJob = CallManager.timerJob
                        if (timerJob != null) {
                            timerJob.cancel(null)
                        }
                        CallManager.timerJob = null
                    } else {
                        val timerJob2 = CallManager.timerJob
                        if (timerJob2 == null || !timerJob2.isActive) {
                            CallManager.timerJob = scope.launch { poorConnectionWatchdog() }
                        }
                    }
                }
            }
            is RoomEvent.Disconnected -> {
                // Ends the call and notifies the server only while isCallActive reports true.
                if (CallManager.isCallActive()) {
                    CallManager.endCall("Llamada finalizada", notifyServer = true)
                }
            }
            else -> {}
        }
    }
}

/**
 * The call state [p1] with the quality text of the ConnectionQualityChanged [target], moved word
 * for word out of DispatchFunction's kind 21 (app/chat/ui/DispatchFunction.kt, which reaches private
 * members of Compose and so stays out of the build; its kind 21 now calls this).
 */
internal fun connectionQualityUpdate(target: Any?, p1: CallState): CallState {
    // A target that is not a RoomEvent throws ClassCastException here.
    val evento = target as RoomEvent
    val k = p1
    // The event must be a ConnectionQualityChanged. Any other event type throws here.
    val calidad = (evento as RoomEvent.ConnectionQualityChanged).quality
    // Example: EXCELLENT gives "excelente" and LOST gives "perdida". Any other quality sets
    // quality to null.
    val calidadTexto = when (calidad) {
        io.livekit.android.room.participant.ConnectionQuality.EXCELLENT -> "excelente"
        io.livekit.android.room.participant.ConnectionQuality.GOOD -> "buena"
        io.livekit.android.room.participant.ConnectionQuality.POOR -> "mala"
        io.livekit.android.room.participant.ConnectionQuality.LOST -> "perdida"
        else -> null
    }
    // The original CallState is not modified; the caller receives an updated copy.
    return k.copy(quality = calidadTexto)
}
