package app.ui.screens

import androidx.compose.runtime.MutableState
import app.chat.ChatRefreshEvent
import app.support2.apiCall
import app.support2.errorMessage
import app.web.WebLinkScreens
import com.galbelia.app.datos.Bloqueado
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.Dispositivo
import com.galbelia.app.datos.MisInvitaciones
import com.galbelia.app.datos.Saldo
import com.galbelia.app.datos.SesionWeb
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import verification.contents.SettingsScreens

/*
 * The loaders that GastosActionLambda (R8's merge of several screens' load coroutines) runs,
 * written from its calls: each takes the two states it was built with, the loaded value's and the
 * error message's. Where a screen's own loader is in the build they hand on to it (settings'
 * loadBlocked and loadInvitations); the others load their endpoint plainly, as those screens do.
 */

/** Puts a load's result in [value]; a failure's message goes to [error], and a value never loaded becomes empty. */
@Suppress("UNCHECKED_CAST")
private suspend fun <T> loadInto(value: MutableState<*>, error: MutableState<*>, empty: T, load: suspend () -> T) {
    val target = value as MutableState<T?>
    try {
        target.value = load()
        (error as MutableState<String?>).value = null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        (error as MutableState<String?>).value = errorMessage(e)
        if (target.value == null) target.value = empty
    }
}

/** Case 0: the people a payment can go to (the user's contacts, [Contacto]) into [members]. */
suspend fun ScheduleFormat.loadMembers(members: MutableState<*>, error: MutableState<*>) =
    loadInto(members, error, emptyList<Contacto>()) { apiCall { contactos() }.data ?: emptyList() }

/** Cases 1 and 2: the wallet's balances per asset ([Saldo]) into [balances]. */
suspend fun loadBalances(balances: MutableState<*>, error: MutableState<*>) =
    loadInto(balances, error, emptyList<Saldo>()) { apiCall { saldos() }.data ?: emptyList() }

/**
 * Case 3's listener: on an app refresh event ([ChatRefreshEvent], what AppState.events carries
 * after a change) it reloads the withdrawal addresses into [first] ([second] the error); [variant]
 * 0 is the only one the dispatcher builds.
 */
class TransferEventCollector(
    private val variant: Int,
    private val first: MutableState<*>,
    private val second: MutableState<*>,
) : FlowCollector<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {
        if (value is ChatRefreshEvent) {
            loadWithdrawAddresses(first as MutableState<List<Any>?>, second as MutableState<String?>)
        }
    }
}

/** Case 5: the browser sessions still active ([SesionWeb] with activa) into [sessions]. */
suspend fun WebLinkScreens.loadActiveSessions(sessions: MutableState<*>, error: MutableState<*>) =
    loadInto(sessions, error, emptyList<SesionWeb>()) { (apiCall { sesionesWeb() }.data ?: emptyList()).filter { it.activa == true } }

/** Case 6: the phones with access to the account ([Dispositivo]), as settings' device list loads them. */
suspend fun SettingsScreens.refreshData(devices: MutableState<*>, error: MutableState<*>) =
    loadInto(devices, error, emptyList<Dispositivo>()) { apiCall { dispositivos() }.data ?: emptyList() }

/** Case 7: the blocked users ([Bloqueado]), by settings' loadBlocked. */
@Suppress("UNCHECKED_CAST")
suspend fun SettingsScreens.loadBlockedList(blocked: MutableState<*>, error: MutableState<*>) =
    verification.loadBlocked(blocked as MutableState<List<Bloqueado>?>, error as MutableState<String?>)

/** Case 8 (and any other): the user's invitations ([MisInvitaciones]), by settings' loadInvitations. */
@Suppress("UNCHECKED_CAST")
suspend fun SettingsScreens.loadInvitations(invitations: MutableState<*>, error: MutableState<*>) =
    verification.loadInvitations(invitations as MutableState<MisInvitaciones?>, error as MutableState<String?>)
