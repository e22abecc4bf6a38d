package com.galbelia.app

import app.chat.ArchivosState
import app.chat.SummarySync

/** Los refrescos en segundo plano que GalbeLiaApp.refresh lanza con sesión iniciada. */
object ServiceLocator {
    /** El resumen (no leídos, llamadas, cobros). */
    suspend fun refreshLight() {
        SummarySync.refreshSummary()
    }

    /** El resumen y, además, la cola de envío. */
    suspend fun refreshAll() {
        refreshLight()
        ArchivosState.process()
    }
}
