package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

/**
 * The pending payments list of showPendingPayments: one PagoItemContent row per payment in
 * [payments] ([kind] 1: prepared payments, PagoPreparado), with its confirm and cancel actions on
 * [navigator] and [scope]; [list] is the screen's list state and [message] its message.
 */
class PaymentListContent(
    private val payments: List<*>,
    private val message: MutableState<String?>,
    private val navigator: NavController,
    private val scope: CoroutineScope,
    private val list: MutableState<List<*>?>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(lazy: LazyListScope) {
        lazy.items(payments.size) { index ->
            PagoItemContent(payments, navigator, scope, list, message, kind).invoke(this, index, currentComposer, 0)
        }
    }
}
