package app.ui.screens

import androidx.compose.runtime.MutableState
import app.llamadas.ui.loadPage
import app.support2.apiCall
import app.support2.errorMessage
import app.util.runIo
import com.galbelia.app.datos.LlamadaHistorial
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * FlowStarter's delete-call task (its case 1, launched once the entry left the list), written from
 * that call and from app.llamadas.ui.DeleteCallAction, which does the same for CallHistoryItem: the
 * server hides the call [uuid] from this user's history (Api.ocultarLlamada); if it refuses, the
 * error goes to [mensaje] and the first page is loaded again, which brings the entry back. The
 * continuation is not kept.
 */
class DeleteCallTask(
    private val uuid: String,
    private val nextCursor: MutableState<Long?>,
    private val items: y2.p_2<LlamadaHistorial>,
    private val isLoading: MutableState<Boolean>,
    private val mensaje: MutableState<String?>,
    private val hasMore: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            runIo { apiCall { api -> api.ocultarLlamada(uuid) } }
        } catch (e: Exception) {
            mensaje.value = errorMessage(e)
            loadPage(items.list, nextCursor, hasMore, mensaje, isLoading, isRefreshing, true)
        }
    }
}
