package app.chat.ui

import app.call.CallManager
import kotlinx.coroutines.delay

/**
 * Trabajo de seguimiento de la llamada [uuid] (CallManager.launchCallJobs): mientras siga siendo la
 * llamada activa, consulta el servidor cada pocos segundos y reconcilia el estado local
 * (CallManager.syncCallState).
 */
class SessionPoller(private val uuid: String) {
    suspend fun run() {
        while (CallManager.state.value.uuid == uuid && CallManager.isCallActive()) {
            delay(INTERVAL_MS)
            CallManager.syncCallState(remoteParticipantsGone = false)
        }
    }

    private companion object {
        const val INTERVAL_MS = 4000L
    }
}
