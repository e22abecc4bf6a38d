package com.galbelia.app

import app.chat.ArchivosState
import app.chat.SummarySync
import app.ui3.SessionManager

/** Los refrescos en segundo plano que GalbeLiaApp.refresh lanza con sesión iniciada. */
object ServiceLocator {
    /** El resumen (no leídos, llamadas, cobros). */
    suspend fun refreshLight() {
        SummarySync.refreshSummary()
    }

    /**
     * El perfil (con sus políticas pendientes, que las pestañas y la cuenta muestran), el resumen y,
     * además, la cola de envío.
     */
    suspend fun refreshAll() {
        SessionManager.fetchPerfil()
        refreshLight()
        ArchivosState.process()
    }
}
