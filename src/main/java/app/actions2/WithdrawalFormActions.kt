package app.actions2

import androidx.compose.runtime.MutableState
import app.support2.apiCall
import app.support2.errorMessage
import app.ui.screens.normalizeAmount
import com.galbelia.app.datos.Articulo
import com.galbelia.app.datos.DireccionRetiro
import com.galbelia.app.datos.Retiro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID

/*
 * The actions of the withdrawal form and of the help center's new-ticket form
 * (app.help.WithdrawalContentLambda), written from their calls there; the withdrawal ones do what
 * TransferScreensParts' WithdrawForm does with the same holders.
 */

/**
 * A suggested help article tapped in the new-ticket form: [selected] shows it at once in the
 * article dialog, then the full article (help/{uuid}) replaces it when it arrives.
 */
class ArticleClickAction(
    @JvmField val article: Articulo,
    @JvmField val scope: CoroutineScope,
    @JvmField val selected: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        selected.value = article
        val uuid = article.uuid ?: return
        scope.launch {
            runCatching { apiCall { articulo(uuid) } }.onSuccess { if (selected.value === article) selected.value = it }
        }
    }
}

/**
 * "Continuar" of the withdrawal form: asks wallet/withdrawals/quote for [amount] to the picked
 * [address] and puts the answer in [quote]; [loading] is on while it runs, [error] takes the
 * failure. A new quote gets a new client request id in [requestId] (the withdrawal's idempotency key).
 */
class RequestQuoteAction(
    @JvmField val scope: CoroutineScope,
    @JvmField val amount: MutableState<Any?>,
    @JvmField val address: MutableState<Any?>,
    @JvmField val error: MutableState<Any?>,
    @JvmField val loading: MutableState<Any?>,
    @JvmField val quote: MutableState<Any?>,
    @JvmField val requestId: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val picked = address.value as DireccionRetiro?
        val monto = normalizeAmount(amount.value as String? ?: "")
        if (picked == null || monto == null) {
            error.value = "Escriba un monto valido (use punto o coma para decimales)"
            return
        }
        loading.value = true
        error.value = null
        scope.launch {
            try {
                quote.value = apiCall {
                    cotizarRetiro(mapOf("activo" to picked.activo, "monto" to monto, "direccion_uuid" to picked.uuid))
                }
                requestId.value = "and-${UUID.randomUUID()}"
            } catch (e: Exception) {
                error.value = errorMessage(e)
            } finally {
                loading.value = false
            }
        }
    }
}

/** A withdrawal's "Cancelar": puts [retiro] in [pending], which opens the cancel confirmation. */
class RetiroAction(
    @JvmField val kind: Int,
    @JvmField val retiro: Retiro,
    @JvmField val pending: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        pending.value = retiro
    }
}

/**
 * Sets a holder of the withdrawal form by case: 21 closes the new-address form (false), 24 opens it
 * (true), 27 drops the quote to change the data (null).
 */
class StateUpdateAction(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            24 -> true
            21 -> false
            else -> null
        }
    }
}
