/*
 * Runs a wallet job chosen by mode as a suspend function of a CoroutineScope. Mode 0 cancels the
 * withdrawal with this id, shows the returned list and a confirmation, and emits a balance change
 * event; any exception becomes text in errorState. Mode 1 reloads the wallet and then keeps
 * collecting app events, and any other mode only reloads it.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.chat.ChatRefreshEvent as BalanceChanged
import app.chat.AppState.events as appEvents
import app.support2.runApiCall as apiCall
import app.support2.errorMessage
import app.wallet.WalletEventCollector
import app.wallet.reloadWallet
import com.galbelia.app.datos.Lista
import kotlinx.coroutines.CoroutineScope

class CancelWithdrawCoroutine(
    val id: String,
    val extraState: MutableState<Any?>?,
    val listState: MutableState<Any?>,
    val messageState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Builds the mode 0 job; extraState stays null, which that mode never reads.
     */
    constructor(
        id: String,
        listState: MutableState<Any?>,
        messageState: MutableState<Any?>,
        errorState: MutableState<Any?>,
    ) : this(id, null, listState, messageState, errorState, 0)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                try {
                    val lista = apiCall(ApiCall(6, id, null)) as Lista<*>
                    // Null data shows as an empty list rather than clearing the state to null.
                    listState.value = lista.data ?: emptyList<Any?>()
                    messageState.value = "Retiro cancelado. El dinero volvio a su saldo."
                    appEvents.tryEmit(BalanceChanged)
                } catch (e: Exception) {
                    errorState.value = errorMessage(e)
                }
            }
            1 -> {
                reloadWallet(id, extraState, listState, messageState, errorState)
                // Keeps listening to app events; this call never returns.
                appEvents.collect(WalletEventCollector(id, extraState, listState, messageState, errorState))
            }
            else -> reloadWallet(id, extraState, listState, messageState, errorState)
        }
    }
}
