package app.actions3

import androidx.compose.runtime.MutableState
import app.agreement.ui.loadAgreement
import app.call.ApiCallContinuation
import app.chat.AppState
import app.chat.ChatRefreshEvent
import app.chat.Signer
import app.coroutines.CoroutineTasks
import app.ui3.formatAmount
import app.support2.CoroutineRunner
import app.ui.screens.ApiCallLambda
import com.galbelia.app.MainActivity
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
    loadAgreement(reloadId, agreementState, agreementStatus)
}
