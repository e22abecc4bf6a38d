package app.events

import androidx.compose.runtime.MutableState
import app.reports.loadReportData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the app's events for a screen, written from its call (SearchJob.watchReports:
 * `refreshEvents.collect(StateCollector(first, second, third, fourth, 1))`): kind 1 loads the
 * ledger again into the same four states on every event.
 */
class StateCollector(
    val first: MutableState<Any?>,
    val second: MutableState<Any?>,
    val third: MutableState<Any?>,
    val fourth: MutableState<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> loadReportData(first, second, third, fourth)
            else -> throw IllegalStateException("StateCollector kind $kind is not known")
        }
    }
}
