/*
 * Fetches the server summary when online and publishes it in a state flow. It uses the summary's
 * last-message cursors to signal new messages and purge older stored ones, and it restarts sending
 * when pending messages remain.
 */
package app.chat

import com.galbelia.app.datos.Resumen
import app.support2.ApiCaller
import app.support2.ChatStore as DbHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object SummarySync {

    val summaryState = MutableStateFlow<Resumen?>(null)

    var lastMessageAt: String? = null
    var lastMessageId: Long = 0

    suspend fun refreshSummary(): Resumen? {
        if (!AppState.sesion.isOnline()) return null
        // Any failure in the call returns null, the same as being offline.
        val resumen = runCatching { ApiCaller.call { api -> api.resumen() } }.getOrNull() ?: return null
        summaryState.value = resumen

        val cursor = resumen.ultimoMensajeEn
        if (cursor != null && cursor != lastMessageAt) {
            // The first cursor seen only sets the baseline, and later changes emit a new-message
            // event.
            if (lastMessageAt != null) {
                AppState.events.tryEmit(EventoMensajeNuevo(null))
            }
            lastMessageAt = cursor
        }

        val ultimoMensajeId = resumen.ultimoMensajeId ?: 0L
        // Only a larger id starts the purge, which runs in the app scope without being awaited.
        if (ultimoMensajeId > lastMessageId) {
            lastMessageId = ultimoMensajeId
            AppState.scope.launch { DbHelper.purgeMessagesBefore(ultimoMensajeId) }
        }

        if (ArchivosState.pending.value.any { it.estado == "pendiente" }) {
            ArchivosState.notifyPending()
        }
        return resumen
    }
}
