package app.actions2

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions3.KycScreens
import app.actions3.SelfieCaptureScreen
import app.agreement.ui.showStageActions
import app.call.Participant
import app.call.ParticipantTile
import app.chat.ui.ChatActions
import app.chat.ui.ChatMediaComposables
import app.chat.ui.GalleryMedia
import app.chat.ui.MediaSendPreview
import app.chat.ui.MessageRenderer
import app.chat.ui.addParticipants
import app.chat.ui.confirmAndSend
import app.chat.ui.showImagePreview
import app.chat.ui.ChatViewModel as ChatSender
import app.ui.screens.renderWithdrawAddressForm
import app.ui.selectionSheet
import app.ui.viewersSheet
import app.ui3.ItemComposables
import app.ui3.UiComponents
import com.galbelia.app.datos.ActivoRed
import com.galbelia.app.datos.DosfaConfig
import com.galbelia.app.datos.Estado
import com.galbelia.app.datos.Etapa
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.VistaEstado
import io.livekit.android.room.Room
import java.io.File

/*
 * The screens ScreenLambda draws, in the composer-passing form it calls them (name(args...,
 * composer, changed)): each runs the readable composable as a composable lambda with the caller's
 * composer, as ChatMediaComposables does. The objects stand for file facades that Kotlin cannot
 * name (ScreenLambda imports them under the facade's name); the extensions add the missing members
 * to the app's objects. Written from ScreenLambda's calls.
 */

@Suppress("UNCHECKED_CAST")
private fun runContent(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** The policy dialog's accept label "Acepto" (ActionButtonContent 1). */
private val policyAcceptContent = w2.c_2(-1712398454, ActionButtonContent(1), false)

/** The content of the policy dialog's accept button (ScreenLambda kind 0). */
val AuthScreens.buttonContent: w2.c_2
    get() = policyAcceptContent

/** The birth-date picker dialog of the sign-up form (showBirthDateField). */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER")
fun AuthScreens.showBirthDateField(value: String, onDismiss: Function0<Unit>, onChange: Function1<Any?, Unit>, composer: Composer, changed: Int) =
    runContent(composer) { app.actions2.showBirthDateField(value, onDismiss, onChange) }

/** A message's body, drawn as the sender's own when its sender is [ownUuid] (showMessageBody). */
@Suppress("UNUSED_PARAMETER")
fun MessageRenderer.messageBubble(mensaje: Mensaje, ownUuid: String, actions: ChatActions, composer: Composer, changed: Int) =
    MessageRenderer.showMessageBody(mensaje, mensaje.remitenteUuid == ownUuid, actions, o2.r_2.wrap(composer), 0)

/** The preview of picked media before sending (MediaSendPreview). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ChatMediaComposables.mediaGallery(items: List<*>, onDismiss: Function0<Unit>, onSend: Function3<Any?, Any?, Any?, Unit>, composer: Composer, changed: Int) =
    runContent(composer) { MediaSendPreview(items as List<Uri>, onDismiss, onSend as (List<GalleryMedia>, String, Boolean) -> Unit) }

/** The selfie capture step of identity verification (SelfieCaptureScreen). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun KycScreens.kycDialog(onCaptured: Function1<Any?, Unit>, onBack: Function0<Unit>, onCancel: Function0<Unit>, composer: Composer, changed: Int) =
    runContent(composer) { SelfieCaptureScreen(onCaptured as (File) -> Unit, onBack, onCancel) }

/** An icon beside a label, in [modifier]. */
@Suppress("UNUSED_PARAMETER")
fun UiComponents.iconLabel(label: String, modifier: a3.q_2, icon: n3.f_2, composer: Composer, changed: Int) =
    runContent(composer) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Icon(icon.real, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(6.dp))
            Text(label)
        }
    }

/** An amount with its asset, as the app formats it (app.ui3.formatAmount). */
fun UiComponents.formatAmount(amount: String?, asset: String?): String = app.ui3.formatAmount(amount, asset)

/** The form's text field (ItemComposables.TextInput). */
fun UiComponents.textInput(value: String?, onValueChange: Function1<String, Unit>, label: String, modifier: Modifier?, keyboardType: Int, password: Boolean, minLines: Int, hint: String?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
    ItemComposables.TextInput(value, onValueChange, label, modifier, keyboardType, password, minLines, hint, enabled, composer, changed, defaults)

/** The job that confirms identity when asked and then sends the message (confirmAndSend), for ug.y_2.v. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ConfirmAndSendCoroutine(context: Context, allowBiometric: Boolean, requireConfirm: Boolean, chat: ChatSender, mensaje: Mensaje, continuation: Any?): Function2<Any?, Any?, Any?> {
    val job: suspend (Any?) -> Unit = { confirmAndSend(context, allowBiometric, requireConfirm, chat, mensaje) }
    return job as Function2<Any?, Any?, Any?>
}

/** TransferScreens' members as ScreenLambda calls them. */
object TransferScreenCalls {
    /** The date picker's confirm label "Aceptar" (ActionButtonContent 3). */
    @JvmField
    val buttonContent = w2.c_2(-1712398455, ActionButtonContent(3), false)

    /** The withdraw-address form over the given assets (renderWithdrawAddressForm). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun itemPickerDialog(items: List<*>, onDismiss: Function0<Unit>, onSelect: Function1<Any?, Unit>, composer: Composer, changed: Int) =
        runContent(composer) { renderWithdrawAddressForm(items as List<ActivoRed>, onDismiss, onSelect) }
}

/** ChatComposablesKt's dialogs as ScreenLambda calls them. */
object ChatDialogCalls {
    /** The picked image's preview before sending (showImagePreview). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun uriDialog(uri: Uri, onDismiss: Function0<Unit>, onSend: Function1<Any?, Unit>, composer: Composer, changed: Int) =
        runContent(composer) { showImagePreview(uri, onDismiss, onSend as (Uri) -> Unit) }

    /** The dialog that adds participants, with those already chosen (addParticipants). */
    @JvmStatic
    fun selectionDialog(selected: Set<*>, onDismiss: Function0<Unit>, onConfirm: Function1<Any?, Unit>, composer: Composer, changed: Int) =
        addParticipants(selected, jg.a_2 { onDismiss() }, jg.l_2 { onConfirm(it) }, o2.r_2.wrap(composer), changed)
}

/** StateComposables' sheets as ScreenLambda calls them. */
object StateListCalls {
    /** Who saw a status (viewersSheet). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun statusList(vistas: List<*>, estado: Estado, onDismiss: Function0<Unit>, composer: Composer, changed: Int) =
        runContent(composer) { viewersSheet(vistas as List<VistaEstado>, estado, onDismiss) }

    /** A titled list of choices (selectionSheet). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun titledList(title: String, selected: List<*>, onDismiss: Function0<Unit>, composer: Composer, changed: Int) =
        runContent(composer) { selectionSheet(title, selected as MutableList<String>, onDismiss) }
}

/** CallScreen's participant tile as ScreenLambda calls it. */
object CallScreenCalls {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun participantView(participant: Participant, room: Room, modifier: a3.q_2, composer: Composer, changed: Int) =
        runContent(composer) { ParticipantTile(participant, room, modifier) }
}

/** The agreement stage's delivery dialog (showStageActions) as ScreenLambda calls it. */
object AgreementScreenCalls {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun stageDialog(etapa: Etapa, onDismiss: Function0<Unit>, onConfirm: Function2<Any?, Any?, Unit>, composer: Composer, changed: Int) =
        runContent(composer) { showStageActions(etapa, onDismiss, onConfirm as (String, List<Uri>) -> Unit) }
}

/** The two-step verification setup dialog (showDosfaConfig) as ScreenLambda calls it. */
object DosfaDialogCalls {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun dosfaDialog(config: DosfaConfig, onDismiss: Function0<Unit>, onActivated: Function1<Any?, Unit>, composer: Composer, changed: Int) =
        runContent(composer) { verification.showDosfaConfig(config, onDismiss, onActivated as (List<String>) -> Unit) }
}
