package app.llamadas.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.support2.apiCall
import app.support2.errorMessage
import app.util.runIo
import com.galbelia.app.datos.LlamadaHistorial
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The delete action of one call-history entry's options, written from its call in CallHistoryItem
 * (where the file names it FlowStarter): it closes the options (selectedState back to null), takes
 * the entry out of [items] and asks the server to hide it from this user's history
 * (Api.ocultarLlamada). An entry without a uuid is left alone. If the server refuses, the error goes
 * to [mensaje] and the first page is loaded again ([loadPage] with the list's paging states), which
 * brings the entry back.
 */
class DeleteCallAction(
    private val historial: LlamadaHistorial,
    private val selectedState: MutableState<*>,
    private val items: SnapshotStateList<LlamadaHistorial>,
    private val scope: CoroutineScope,
    private val nextCursor: MutableState<*>,
    private val isLoading: MutableState<*>,
    private val mensaje: MutableState<*>,
    private val hasMore: MutableState<*>,
    private val isRefreshing: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (selectedState as MutableState<Any?>).value = null
        val uuid = historial.uuid ?: return
        items.removeAll { it.uuid == uuid }
        scope.launch {
            try {
                runIo { apiCall { api -> api.ocultarLlamada(uuid) } }
            } catch (e: Exception) {
                (mensaje as MutableState<String?>).value = errorMessage(e)
                loadPage(
                    items,
                    nextCursor as MutableState<Long?>,
                    hasMore as MutableState<Boolean>,
                    mensaje,
                    isLoading as MutableState<Boolean>,
                    isRefreshing as MutableState<Boolean>,
                    true,
                )
            }
        }
    }
}
