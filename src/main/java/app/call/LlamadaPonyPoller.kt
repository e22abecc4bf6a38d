package app.call

import app.chat.AppState

/**
 * Segundo trabajo de seguimiento de la llamada [uuid] (CallManager.launchCallJobs): cada aviso
 * push "llamada_estado" de esta llamada (app.chat.CallState en AppState.events, que emite
 * PushServicio) reconcilia el estado enseguida, sin esperar la siguiente consulta de SessionPoller.
 * Sigue hasta que endCall cancela los trabajos de la llamada.
 */
internal class LlamadaPonyPoller(private val uuid: String) {
    suspend fun run() {
        AppState.events.collect { evento ->
            if (evento is app.chat.CallState && evento.llamadaUuid == uuid) {
                CallManager.syncCallState(remoteParticipantsGone = false)
            }
        }
    }
}
