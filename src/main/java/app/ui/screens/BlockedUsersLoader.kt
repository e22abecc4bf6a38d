/*
 * Fills Compose state for an operation or agreement detail with one fetch, then hands the same
 * result and error states to a collector of app events. It also unblocks a user on the server and
 * prunes the local blocked list.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.chat.AppState as AppEvents
import app.support2.apiCall
import app.support2.errorMessage as errorDe
import app.agreement.ui.loadAgreement as fetchAgreement
import app.ui.screens.loadOperationDetail as fetchOperationDetail
import app.ui.screens.ResultCollector as DetailReloader
import com.galbelia.app.datos.AcuerdoDetalle as Acuerdo
import com.galbelia.app.datos.OperacionDetalle as Operacion
import standin.compose.StateRef
import com.galbelia.app.datos.Bloqueado

suspend fun watchOperationDetail(id: String, result: MutableState<Operacion?>, error: MutableState<String?>) {
    fetchOperationDetail(id, result, error)
    // Keeps listening to app events until the coroutine is cancelled.
    AppEvents.events.collect(DetailReloader(id, StateRef(result), StateRef(error), 0))
}

suspend fun loadAgreement(uuid: String, result: MutableState<Acuerdo?>, error: MutableState<String?>) {
    fetchAgreement(uuid, result, error)
    // Keeps listening to app events until the coroutine is cancelled.
    AppEvents.events.collect(DetailReloader(uuid, StateRef(result), StateRef(error), 1))
}

suspend fun unblockUser(userUuid: String, error: MutableState<String?>, bloqueados: MutableState<List<com.galbelia.app.datos.Bloqueado>?>) {
    try {
        apiCall { api -> api.desbloquear(userUuid) }
    } catch (e: Exception) {
        error.value = errorDe(e)
        // Returning here leaves the local list untouched when the server call fails, so the user
        // still shows as blocked.
        return
    }
    try {
        // A null list stays null, and every entry with this uuid is dropped, including duplicates.
        bloqueados.value = bloqueados.value?.filter { it.usuarioUuid != userUuid }
    } catch (e: Exception) {
        error.value = errorDe(e)
    }
}
