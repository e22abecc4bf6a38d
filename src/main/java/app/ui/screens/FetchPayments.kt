package app.ui.screens

import app.support2.CoroutineRunner.execute as run3
import app.support2.errorMessage as showChatHint
import com.galbelia.app.datos.Lista
import com.galbelia.app.datos.SolicitudPago
import kotlinx.coroutines.CoroutineScope

internal suspend fun fetchPayments(
    payment: SolicitudPago,
    listHolder: androidx.compose.runtime.MutableState<List<SolicitudPago>>,
    errorHolder: androidx.compose.runtime.MutableState<String>,
    page: Int
) {
    try {
        // Null data clears the list; a failure keeps the old list and sets only the error.
        // Page 0 rejects the request, any other page cancels it.
        listHolder.value = run3 { api ->
            val responder = SolicitudPagoResponder(payment)
            (if (page == 0) responder.reject(api) else responder.cancel(api)) as Lista<SolicitudPago>
        }.data ?: emptyList()
    } catch (e: Exception) {
        errorHolder.value = showChatHint(e)
    }
}

/**
 * The coroutine LaunchPaymentAction launches, `FetchPayments(request, listState, errorState, null, kind)`:
 * [fetchPayments] with the kind as its page; the continuation is not kept.
 */
class FetchPayments(
    private val request: SolicitudPago,
    private val listState: androidx.compose.runtime.MutableState<*>,
    private val errorState: androidx.compose.runtime.MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        fetchPayments(
            request,
            listState as androidx.compose.runtime.MutableState<List<SolicitudPago>>,
            errorState as androidx.compose.runtime.MutableState<String>,
            kind,
        )
    }
}
