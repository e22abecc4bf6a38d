/*
 * Runs screen background work as suspend functions that call the app's coroutine runners and write
 * results, error text or loading flags into Compose states passed in by the caller. Untyped runner
 * results are cast to the expected data class inside each try, so a wrong type is caught and shown
 * as a message like any other failure. The four-state screens delegate to shared loaders, and
 * watchReports keeps collecting refresh events after its first load.
 */
package app.ui.screens

import app.cards.CardCallCoroutine
import app.data.ListCallCoroutine
import app.chat.AppState.refreshEvents
import app.entries.initialEntries
import app.entries.loadEntryData
import app.events.StateCollector
import app.reports.ReportCallCoroutine
import app.reports.loadReportData
import app.support2.CoroutineRunner
import com.galbelia.app.datos.Busqueda
import com.galbelia.app.datos.CarneNuevo
import com.galbelia.app.datos.Lista
import com.galbelia.app.datos.ReporteCuaderno
import com.galbelia.app.datos.UsuarioEncontrado
import java.time.LocalDate
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

/**
 * Tareas en segundo plano de las pantallas: búsquedas, recargas y listas
 * que escriben su resultado en estados de Compose.
 */
object SearchJob {
    suspend fun reloadScreen(
        first: MutableState<Any?>,
        second: MutableState<Any?>,
        third: MutableState<Any?>,
        fourth: MutableState<Any?>,
    ) {
        loadScreenData(first, second, third, fourth)
    }

    suspend fun searchUser(
        queryState: MutableState<String>,
        userState: MutableState<UsuarioEncontrado?>,
        messageState: MutableState<String?>,
        loadingState: MutableState<Boolean>,
    ) {
        try {
            val busqueda = CoroutineRunner.run { ApiCallCoroutine(queryState, null, 3).invoke(this) } as Busqueda
            // The user is assigned even when the search finds nobody, so a null here replaces any
            // earlier result.
            userState.value = busqueda.usuario
            // encontrado is nullable, so both false and null show the not-found message.
            if (busqueda.encontrado != true) {
                messageState.value = "No encontramos a nadie con ese dato"
            }
        } catch (e: Exception) {
            messageState.value = CoroutineRunner.message(e)
        } finally {
            // The flag is cleared whether the search succeeds or the catch handles an exception.
            loadingState.value = false
        }
    }

    suspend fun loadCarne(
        carneState: MutableState<CarneNuevo?>,
        messageState: MutableState<String?>,
        loadingState: MutableState<Boolean>,
    ) {
        try {
            val carne = CoroutineRunner.run(CardCallCoroutine(2, null, 6)) as CarneNuevo
            carneState.value = carne
        } catch (e: Exception) {
            messageState.value = CoroutineRunner.message(e)
        } finally {
            loadingState.value = false
        }
    }

    suspend fun watchReports(
        first: MutableState<Any?>,
        second: MutableState<Any?>,
        third: MutableState<Any?>,
        fourth: MutableState<Any?>,
    ) {
        // Carga inicial y después queda escuchando los eventos
        loadReportData(first, second, third, fourth)
        // The function stays suspended here for as long as collection runs, and each event goes to
        // the collector with the same four states.
        refreshEvents.collect(StateCollector(first, second, third, fourth, 1))
    }

    suspend fun reloadReports(
        first: MutableState<Any?>,
        second: MutableState<Any?>,
        third: MutableState<Any?>,
        fourth: MutableState<Any?>,
    ) {
        loadReportData(first, second, third, fourth)
    }

    suspend fun loadReport(
        intervalState: MutableState<Int>,
        reportState: MutableState<ReporteCuaderno?>,
        errorState: MutableState<String?>,
    ) {
        val now = LocalDate.now()
        // Example: interval 0 looks 3 months back, 2 looks 12, and 1 or any other value looks 6.
        // The start date is then sent as an ISO string such as 2024-01-15.
        val mesesAtras = when (intervalState.value) {
            0 -> 3.toLong()
            2 -> 12.toLong()
            else -> 6.toLong()
        }
        val desde = now.minusMonths(mesesAtras)
        try {
            val reporte = CoroutineRunner.run(ReportCallCoroutine(4, desde.toString(), null)) as ReporteCuaderno
            reportState.value = reporte
            // A previous error is cleared only on success. On failure the last report stays in
            // reportState beside the new error.
            errorState.value = null
        } catch (e: Exception) {
            errorState.value = CoroutineRunner.message(e)
        }
    }

    suspend fun resetEntries(
        first: MutableState<Any?>,
        second: MutableState<Any?>,
        third: MutableState<Any?>,
        fourth: MutableState<Any?>,
    ) {
        // The reload starts from the initial value, not from previously loaded entries.
        first.value = initialEntries
        loadEntryData(first, second, third, fourth)
    }

    suspend fun reloadEntries(
        first: MutableState<Any?>,
        second: MutableState<Any?>,
        third: MutableState<Any?>,
        fourth: MutableState<Any?>,
    ) {
        loadEntryData(first, second, third, fourth)
    }

    suspend fun loadList(
        queryState: MutableState<String>,
        itemsState: MutableState<List<Any?>?>,
        errorState: MutableState<String?>,
    ) {
        // Con texto escrito se espera un poco antes de consultar
        delay(if (queryState.value.isBlank()) 0.toLong() else 400.toLong())
        var loaded = false
        try {
            val lista = CoroutineRunner.run { ApiCallCoroutine(queryState, null, 4).invoke(this) }
            itemsState.value = (lista as Lista<*>).data ?: emptyList()
            loaded = true
            errorState.value = null
        } catch (e: Exception) {
            errorState.value = CoroutineRunner.message(e)
        }
        // A failure keeps any earlier non-null list and only turns null into an empty list, so
        // itemsState is never null after this returns.
        if (!loaded && itemsState.value == null) itemsState.value = emptyList()
    }

    suspend fun loadNetworks(
        firstState: MutableState<List<Any?>?>,
        secondState: MutableState<List<Any?>?>,
        errorState: MutableState<String?>,
    ) {
        try {
            // The two requests run in order. If the first fails the second is never made, and if
            // the second fails the first list stays set while secondState keeps its old value.
            val lista = CoroutineRunner.run(ListCallCoroutine(2, null, 4))
            firstState.value = (lista as Lista<*>).data ?: emptyList()
            val segunda = CoroutineRunner.run(ListCallCoroutine(2, null, 5))
            secondState.value = (segunda as Lista<*>).data ?: emptyList()
        } catch (e: Exception) {
            errorState.value = CoroutineRunner.message(e)
            if (firstState.value == null) firstState.value = emptyList()
        }
    }

    suspend fun loadOptions(
        messageState: MutableState<String?>,
        itemsState: MutableState<List<Any?>>,
    ) {
        // A failure yields an empty list, so itemsState is always overwritten, unlike loadList,
        // which keeps earlier items.
        val items: List<Any?> = try {
            val lista = CoroutineRunner.run(ListCallCoroutine(2, null, 7))
            (lista as Lista<*>).data ?: emptyList()
        } catch (e: Exception) {
            messageState.value = CoroutineRunner.message(e)
            emptyList()
        }
        itemsState.value = items
    }
}
