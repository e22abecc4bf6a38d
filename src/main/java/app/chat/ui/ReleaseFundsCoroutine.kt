/*
 * Suspend actions for a chat screen that report results through Compose MutableState holders.
 * setGroupPhoto prepares the picked image as an attachment, runs an AppTaskCoroutine with it and
 * stores the returned ChatDetalle. releaseFunds fetches an Autorizacion and signs it with a label
 * built from the stage. It then submits the token, emits a refresh event and reloads the agreement
 * into detail.
 */
package app.chat.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.actions.AppTaskCoroutine
import app.chat.AppHelpers
import app.chat.AppState
import app.chat.ChatRefreshEvent
import app.ui2.PushRegistroTask
import app.support2.CoroutineRunner
import app.call.ApiCallContinuation
import app.agreement.ui.loadAgreement
import app.ui3.formatAmount
import com.galbelia.app.MainActivity
import com.galbelia.app.datos.Acuerdo
import com.galbelia.app.datos.ArchivoSubido
import com.galbelia.app.datos.Autorizacion
import com.galbelia.app.datos.ChatDetalle
import com.galbelia.app.datos.Etapa

suspend fun setGroupPhoto(context: Context, uri: Uri, chatId: String, chat: MutableState<ChatDetalle?>, notice: MutableState<String?>, working: MutableState<Boolean>) {
    try {
        val attachment: ArchivoSubido = AppHelpers.keys.prepareAttachment(context, uri, "grupo")
        // The result is cast to ChatDetalle. A result of another type throws here, and the finally
        // block still clears working.
        chat.value = CoroutineRunner.run(AppTaskCoroutine(chatId, attachment, null, 16)) as ChatDetalle
        notice.value = "Foto del grupo actualizada"
    } finally {
        // working is reset whether the upload succeeds or throws. The exception itself still
        // reaches the caller.
        working.value = false
    }
}

suspend fun releaseFunds(activity: MainActivity, stage: Etapa, agreement: Acuerdo?, chatId: String, agreementId: String, detail: MutableState<com.galbelia.app.datos.AcuerdoDetalle?>, error: MutableState<String?>) {
    val authorization: Autorizacion = CoroutineRunner.run(ApiCallContinuation(11, chatId, null))
    // With a null stage title the label ends in por "". With a null agreement, formatAmount
    // receives null for activo.
    val token = AppHelpers.keys.signAuthorization(activity, authorization, "Liberar pago", "${formatAmount(stage.monto, agreement?.activo)} por \"${stage.titulo.orEmpty()}\"")
    CoroutineRunner.run(PushRegistroTask<Any?>(chatId, token, null, 23))
    AppState.refreshEvents.tryEmit(ChatRefreshEvent)
    // The agreement is loaded only after the signed token has been submitted, so detail reflects
    // the state after the release.
    loadAgreement(agreementId, detail, error)
}
