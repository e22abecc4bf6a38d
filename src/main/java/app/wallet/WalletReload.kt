package app.wallet

import androidx.compose.runtime.MutableState
import app.chat.ChatRefreshEvent
import app.support2.apiCall
import app.support2.errorMessage
import kotlinx.coroutines.flow.FlowCollector

// Written from CancelWithdrawCoroutine's calls (its modes other than 0): the wallet's reload and the
// collector that repeats it on the app's balance events.

/**
 * Reloads the wallet's withdrawal side: [listState] gets the withdrawals (as CancelWithdrawCoroutine's
 * mode 0 sets it) and [extraState], when given, the balances. A failure leaves both and shows its
 * message in [errorState]. [id] and [messageState] are the caller's and stay as they are.
 */
suspend fun reloadWallet(
    id: String,
    extraState: MutableState<Any?>?,
    listState: MutableState<Any?>,
    messageState: MutableState<Any?>,
    errorState: MutableState<Any?>,
) {
    try {
        listState.value = apiCall { retiros() }.data ?: emptyList<Any?>()
        if (extraState != null) extraState.value = apiCall { saldos() }.data ?: emptyList<Any?>()
        errorState.value = null
    } catch (e: Exception) {
        errorState.value = errorMessage(e)
    }
}

/** Reloads the wallet ([reloadWallet]) each time the app says balances changed (ChatRefreshEvent). */
class WalletEventCollector(
    val id: String,
    val extraState: MutableState<Any?>?,
    val listState: MutableState<Any?>,
    val messageState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value == ChatRefreshEvent) reloadWallet(id, extraState, listState, messageState, errorState)
    }
}
