/*
 * Runs one loader as a suspend function value, chosen by caseIndex and given both states. Cases 1
 * and 2 call the same loader, and 8 or any unlisted index loads invitations.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.chat.AppState as AppEvents
import app.ui.help.fetchTicketPage
import verification.contents.SettingsScreens
import app.web.WebLinkScreens
import kotlinx.coroutines.CoroutineScope

class GastosActionLambda(
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> ScheduleFormat.loadMembers(firstState, secondState)
            1 -> loadBalances(firstState, secondState)
            2 -> loadBalances(firstState, secondState)
            3 -> {
                // Unchecked generic casts are not verified here, so firstState must really hold a
                // List or null and secondState a String or null; loading finishes before event
                // collection starts.
                loadWithdrawAddresses(firstState as MutableState<List<Any>?>, secondState as MutableState<String?>)
                // Escucha los eventos de la app hasta que se cancele la corrutina
                AppEvents.events.collect(TransferEventCollector(0, firstState, secondState))
            }
            4 -> fetchTicketPage(firstState, secondState)
            5 -> WebLinkScreens.loadActiveSessions(firstState, secondState)
            6 -> SettingsScreens.refreshData(firstState, secondState)
            7 -> SettingsScreens.loadBlockedList(firstState, secondState)
            else -> SettingsScreens.loadInvitations(firstState, secondState)
        }
    }
}
