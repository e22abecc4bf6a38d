package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.chat.AppState
import app.support2.apiCall
import app.ui3.SendRequest
import com.galbelia.app.datos.PagoPreparado
import com.galbelia.app.datos.SolicitudPago
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The payment rows' actions (PagoItemContent), written from their calls there.
 */

/** What a row's buttons open or start with the navigator. */
object ViewActions {
    /** Pays a received request: the send screen, filled with the request's person, amount and note. */
    fun payment(nav: NavController, pago: SolicitudPago) {
        nav.navigate(
            SendRequest(
                destinatarioTorokey = pago.otroTorokey,
                solicitud = pago.uuid,
                monto = pago.monto,
                activo = pago.activo,
                nota = pago.mensaje,
            )
        )
    }

    /** The receipt of the request's operation ("comprobante/<uuid>"). */
    fun receipt(nav: NavController, pago: SolicitudPago) {
        nav.navigate("comprobante/${pago.operacionUuid}")
    }

    /** Cancels the prepared payment on the server, in the app's scope (a failure is dropped). */
    fun cancel(nav: NavController, preparado: PagoPreparado) {
        AppState.scope.launch {
            runCatching { apiCall { it.cancelarPagoPreparado(preparado.uuid.orEmpty()) } }
        }
    }

    /**
     * The prepared payment's link (the app's payment link, "galbelia://pagar?torokey=..." with its
     * amount, asset and note), put in [shown] for the list to show.
     */
    @Suppress("UNCHECKED_CAST")
    fun share(scope: CoroutineScope, preparado: PagoPreparado, loading: MutableState<*>, shown: MutableState<*>) {
        val link = android.net.Uri.Builder().scheme("galbelia").authority("pagar")
            .appendQueryParameter("torokey", preparado.destinatarioTorokey)
            .apply {
                preparado.monto?.let { appendQueryParameter("monto", it) }
                preparado.activo?.let { appendQueryParameter("activo", it) }
                preparado.nota?.let { appendQueryParameter("nota", it) }
            }
            .build().toString()
        (shown as MutableState<Any?>).value = link
    }
}

/** The requests' answers, run on the list's scope (FetchPayments: the list [list] is replaced by the server's, a failure goes to [error]). */
object FlowActions {
    /** Rejects a received request. */
    fun reject(scope: CoroutineScope, pago: SolicitudPago, list: MutableState<*>, error: MutableState<*>) {
        scope.launch(block = FetchPayments(pago, list, error, null, 0))
    }

    /** Cancels a request this user sent. */
    fun cancel(scope: CoroutineScope, pago: SolicitudPago, list: MutableState<*>, error: MutableState<*>) {
        scope.launch(block = FetchPayments(pago, list, error, null, 1))
    }
}
