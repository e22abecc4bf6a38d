package app.actions3

import androidx.compose.runtime.MutableState
import app.agreement.ui.loadAgreement
import app.call.ApiCallContinuation
import app.chat.AppState
import app.chat.ChatRefreshEvent
import app.chat.AppHelpers.Companion.keys as Signer
import app.actions3.KycCalls as CoroutineTasks
import app.ui3.formatAmount
import app.support2.CoroutineRunner
import app.ui.screens.ApiCallLambda
import com.galbelia.app.MainActivity
import com.galbelia.app.datos.AcuerdoDetalle
import com.galbelia.app.datos.Autorizacion
import com.galbelia.app.datos.Cotizacion
import com.galbelia.app.datos.KycRespuesta

private suspend fun submitKycJob(
    value: String,
    firstInput: MutableState<Any?>,
    secondInput: MutableState<Any?>,
    thirdInput: MutableState<Any?>,
    fourthInput: MutableState<Any?>,
    kycResponse: MutableState<KycRespuesta?>,
    loading: MutableState<Boolean>
) {
    val result: KycRespuesta =
        CoroutineRunner.call(CoroutineTasks(value, firstInput, secondInput, thirdInput, fourthInput, null, 8))
    kycResponse.value = result
    // Reset only when the call returns. If it throws, loading stays true.
    loading.value = false
}

private suspend fun depositToAgreementJob(
    activity: MainActivity,
    quote: Cotizacion,
    agreementId: String,
    resultState: MutableState<Any?>,
    depositInput: MutableState<Any?>,
    reloadId: String,
    agreementState: MutableState<Any?>,
    agreementStatus: MutableState<Any?>
) {
    // The challenge for this agreement is fetched first because the signer needs it as input.
    val challenge: Autorizacion = CoroutineRunner.call(ApiCallContinuation(10, agreementId, null))
    val approval =
        Signer.signAuthorization(
            activity,
            challenge,
            "Depositar en el acuerdo",
            formatAmount(
                quote.totalDebito,
                quote.activo
            )
        )
    // Runs only after signing returns. If signing or this call throws, the input is kept and no
    // refresh happens.
    CoroutineRunner.call(ApiCallLambda(approval, agreementId, resultState, null, 2))
    // Cleared only after a successful deposit, so a failure leaves the entered value in place.
    depositInput.value = null
    val events = AppState.events
    events.tryEmit(ChatRefreshEvent)
    loadAgreement(reloadId, agreementState as MutableState<AcuerdoDetalle?>, agreementStatus as MutableState<String?>)
}

/**
 * The two jobs above in the coroutine-lambda form their callers build, the continuation not kept:
 * `DepositToAgreementJob(activity, quote, quoteUuid, requestKey, quoteState, acuerdoUuid,
 * detail, error, null)` funds a deal (FlowStarter: the quote of tipo fondeo_acuerdo is challenged,
 * signed with the device key and executed with the request key that [requestKey] holds; the quote
 * state is cleared and the deal [acuerdoUuid] loaded again into detail, a failure's text into
 * error), and `DepositToAgreementJob(value, four inputs, kycResponse, loading, null)` sends the
 * identity check's declarations (UiActionHandler's "declarar" step, KycCalls kind 8).
 */
@Suppress("UNCHECKED_CAST")
class DepositToAgreementJob private constructor(private val job: suspend () -> Unit) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(
        activity: MainActivity, quote: Cotizacion, quoteUuid: String, requestKey: MutableState<*>, quoteState: MutableState<*>,
        acuerdoUuid: String, detail: MutableState<*>, error: MutableState<*>, completion: kotlin.coroutines.Continuation<*>?,
    ) : this({
        depositToAgreementJob(activity, quote, quoteUuid, requestKey as MutableState<Any?>, quoteState as MutableState<Any?>,
            acuerdoUuid, detail as MutableState<Any?>, error as MutableState<Any?>)
    })

    constructor(
        value: String, first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, fourth: MutableState<*>,
        kycResponse: MutableState<*>, loading: MutableState<*>, completion: kotlin.coroutines.Continuation<*>?,
    ) : this({
        submitKycJob(value, first as MutableState<Any?>, second as MutableState<Any?>, third as MutableState<Any?>,
            fourth as MutableState<Any?>, kycResponse as MutableState<KycRespuesta?>, loading as MutableState<Boolean>)
    })

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = job()
}
