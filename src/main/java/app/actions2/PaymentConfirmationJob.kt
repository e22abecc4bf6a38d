package app.actions2

import androidx.compose.runtime.MutableState
import com.galbelia.app.MainActivity
import com.galbelia.app.datos.Cotizacion
import com.galbelia.app.datos.OperacionDetalle
import com.galbelia.app.datos.PagoPreparado
import com.galbelia.app.datos.Programado
import kotlinx.coroutines.CoroutineScope

/**
 * [confirmPayment] in the coroutine-lambda form its caller builds (UiActionHandler kind 1:
 * `PaymentConfirmationCoroutine(quote, activity, quoteUuid, quoteState, prepared, error, operation,
 * scheduled, result, loading, null)`, the arguments in confirmPayment's order, as
 * PaymentSheetContentParts' ConfirmSignAction passes them); the continuation is not kept.
 */
@Suppress("UNCHECKED_CAST")
class PaymentConfirmationCoroutine(
    private val cotizacion: Cotizacion,
    private val activity: MainActivity,
    private val quoteUuid: String,
    private val quoteState: MutableState<*>,
    private val prepared: MutableState<*>,
    private val error: MutableState<*>,
    private val operation: MutableState<*>,
    private val scheduled: MutableState<*>,
    private val result: MutableState<*>,
    private val loading: MutableState<*>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = confirmPayment(
        scope, cotizacion, activity, quoteUuid,
        quoteState as MutableState<Cotizacion?>,
        prepared as MutableState<PagoPreparado?>,
        error as MutableState<Any?>,
        operation as MutableState<OperacionDetalle?>,
        scheduled as MutableState<Programado?>,
        result as MutableState<Pair<Cotizacion, String?>?>,
        loading as MutableState<Boolean?>,
    )
}
