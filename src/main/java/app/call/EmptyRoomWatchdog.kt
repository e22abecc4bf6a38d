package app.call

import app.chat.SummarySync
import kotlinx.coroutines.delay

internal suspend fun emptyRoomWatchdog() {
    // Rechecks after 1.5 s, so a participant who rejoins in that window keeps the call.
    delay(1500)
    if (CallManager.room?.remoteParticipants?.isEmpty() == true) {
        CallManager.syncCallState(remoteParticipantsGone = true)
    }
}

/**
 * Started by RoomEventListener while the local connection is poor or lost, and cancelled when it
 * recovers: after a wait, the call is checked against the server, so a call that ended meanwhile
 * also ends here.
 */
internal suspend fun poorConnectionWatchdog() {
    delay(5000)
    CallManager.syncCallState(remoteParticipantsGone = false)
}

internal suspend fun refreshSummaryWatchdog() {
    SummarySync.refreshSummary()
}

internal suspend fun noAnswerWatchdog() {
    // After 55 s, ends the call only if it is still LLAMANDO.
    delay(55000)
    if (CallManager.state.value.phase == CallPhase.LLAMANDO) {
        CallManager.endCall("Sin respuesta", notifyServer = true)
    }
}

internal suspend fun hasPositiveCount(count: Int): Boolean = count > 0
