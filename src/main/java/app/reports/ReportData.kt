package app.reports

import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner

/**
 * Loads the ledger, written from its calls (SearchJob.watchReports and reloadReports, four
 * states in order): the ledger's summary (Api.cuaderno) into first, its pending entries
 * (Api.pendientesCuaderno) into second, the error into third (cleared on success), and fourth is
 * the loading flag, true while the calls run.
 */
suspend fun loadReportData(
    first: MutableState<Any?>,
    second: MutableState<Any?>,
    third: MutableState<Any?>,
    fourth: MutableState<Any?>,
) {
    fourth.value = true
    try {
        first.value = CoroutineRunner.run { cuaderno() }
        second.value = CoroutineRunner.run { pendientesCuaderno() }.data ?: emptyList<Any?>()
        third.value = null
    } catch (e: Exception) {
        third.value = CoroutineRunner.message(e)
    } finally {
        fourth.value = false
    }
}
