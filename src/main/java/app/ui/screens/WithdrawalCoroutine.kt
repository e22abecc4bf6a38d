/*
 * Holds two suspend routines. withdrawalCoroutine fetches an Autorizacion for the input, signs it
 * with a confirmation showing the quote's total debit, and sends the signature to get a
 * RetiroNuevo. It then reports the result, clears the form, emits a refresh event and reloads the
 * given states. withdrawalCoroutineProfile syncs a Perfil into twelve states and then collects app
 * events into them.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.galbelia.app.MainActivity
import com.galbelia.app.GalbeLiaApp
import com.galbelia.app.datos.Autorizacion
import com.galbelia.app.datos.Cotizacion
import com.galbelia.app.datos.Perfil
import com.galbelia.app.datos.RetiroNuevo
import app.chat.AppHelpers
import app.chat.AppState
import app.chat.FirmaOperacion as OperationSignature
import app.chat.ChatRefreshEvent
import app.actions3.syncProfileState
import app.actions3.ProfileSaveStep
import app.support2.CoroutineRunner
import app.ui3.ItemComposables

suspend fun withdrawalCoroutine(
    activity: MainActivity,
    cotizacion: Cotizacion,
    input: String,
    requestState: MutableState<Any?>,
    messageState: MutableState<Any?>,
    selectionState: MutableState<Any?>,
    textState: MutableState<Any?>,
    firstRefreshState: MutableState<Any?>,
    secondRefreshState: MutableState<Any?>,
    thirdRefreshState: MutableState<Any?>,
    errorState: MutableState<Any?>,
    loadingState: MutableState<Any?>
) {
    try {
        // Each request must finish before the next one starts: the signature depends on this
        // Autorizacion, and the second request depends on the signature.
        val autorizacion = CoroutineRunner.runRequest(ApiCall(5, input, null)) as Autorizacion
        val signature = AppHelpers.keys.signAuthorization(activity, autorizacion, "Confirmar retiro", ItemComposables.formatAmount(cotizacion.totalDebito, cotizacion.activo).plus(" a una billetera externa")) as OperationSignature
        val nuevo = CoroutineRunner.runRequest(ApiCallLambda(signature, input, requestState, null, 1)) as RetiroNuevo
        val estado = nuevo.estado
        // A null estado reads "en proceso"; an estado of "pendiente" gives "Retiro solicitado
        // (pendiente). Le avisaremos cuando se envie."
        messageState.value = "Retiro solicitado (" + (estado ?: "en proceso") + "). Le avisaremos cuando se envie."
        selectionState.value = null
        textState.value = ""
        val app: GalbeLiaApp = AppState.application
        ChatRefreshEvent.let { AppState.events.tryEmit(it) }
        WithdrawalActions.refresh(firstRefreshState, secondRefreshState, thirdRefreshState, errorState)
    } catch (e: Exception) {
        errorState.value = CoroutineRunner.errorMessage(e)
    } finally {
        // Runs on both success and failure, so loading is switched off either way.
        WithdrawalActions.setLoading(loadingState, false)
    }
}

// Never returns: after the first pass it keeps collecting app events.
suspend fun withdrawalCoroutineProfile(
    firstState: MutableState<Any?>,
    secondState: MutableState<Any?>,
    thirdState: MutableState<Any?>,
    perfil: Perfil,
    fourthState: MutableState<Any?>,
    fifthState: MutableState<Any?>,
    sixthState: MutableState<Any?>,
    seventhState: MutableState<Any?>,
    eighthState: MutableState<Any?>,
    ninthState: MutableState<Any?>,
    tenthState: MutableState<Any?>,
    eleventhState: MutableState<Any?>
) {
    // The states are filled from perfil once before collection starts, because the collect call
    // below does not return.
    syncProfileState(firstState, secondState, thirdState, perfil, fourthState, fifthState, sixthState, seventhState, eighthState, ninthState, tenthState, eleventhState)
    val events = AppState.events
    val collector = ProfileSaveStep(firstState as o2.b1_2<Any?>, secondState as o2.b1_2<Any?>, thirdState as o2.b1_2<Any?>, perfil, fourthState as o2.b1_2<Any?>, fifthState as o2.b1_2<Any?>, sixthState as o2.b1_2<Any?>, seventhState as o2.b1_2<Any?>, eighthState as o2.b1_2<Any?>, ninthState as o2.b1_2<Any?>, tenthState as o2.b1_2<Any?>, eleventhState as o2.b1_2<Any?>)
    events.collect(collector)
}
