/*
 * Holds the chat screen's sheet bodies and one loading task, each built from the values it is
 * given and run through invoke. LoadingTask runs an action as a coroutine, stores its result or
 * null and always clears a loading flag. DialogContent draws the invite link with its QR code and
 * can replace the link; SheetContent draws a message's options or the chat's menu, chosen by the
 * constructor used. Both hand their composer to runBody, which calls the readable body with it.
 * Holders passed in are read during drawing and written by clicks and launched coroutines, and
 * each loading flag is set before work starts and cleared in a finally block.
 */
package app.chat.ui

import android.content.Context
import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.support2.CoroutineRunner
import app.support2.errorMessage
import app.ui3.appColors
import com.galbelia.app.datos.ChatInfo
import com.galbelia.app.datos.Mensaje
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The chat screen's sheet bodies and tasks that ChatComposables.kt builds under these names (each
 * written from its call there: its captures, and what the sheet around it says it is).
 */

/** Runs a readable composable body with the composer the decompiled caller hands over. */
@Suppress("UNCHECKED_CAST")
private fun runBody(composer: Any?, content: @Composable () -> Unit) {
    (content as Any as Function2<Any?, Int, Any?>).invoke(composer, 0)
}

/**
 * The task showLoadingAndRun launches (kind 0): runs [action] (a suspend function in its
 * decompiled form, called with the continuation), puts its result in [onComplete] (null when it
 * fails) and ends [loading] either way. [completion] is the decompiled constructor's completion
 * slot, which callers pass as null.
 */
class LoadingTask(
    private val action: jg.l_2,
    private val onComplete: o2.b1_2<Any?>,
    private val loading: o2.b1_2<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: ag.c_2?,
    private val kind: Int,
) : jg.p_2 {
    /**
     * Wraps the action in a suspend body and starts it on the caller's continuation, so the result
     * is either the body's own return or the suspension marker while the action is still pending.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = {
            try {
                // The current continuation goes to action.invoke. A value it returns at once is
                // stored right away; otherwise the body waits until the action resumes that
                // continuation.
                onComplete.value = suspendCoroutineUninterceptedOrReturn<Any?> { cont -> action.invoke(cont) }
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Cancellation is rethrown rather than turned into a null result, so onComplete
                // keeps its previous value; the finally block still clears loading.
                throw e
            } catch (e: Exception) {
                // Any other failure stores null, which looks the same to readers as an action that
                // returned null.
                onComplete.value = null
            } finally {
                // Runs on success, failure and cancellation alike, so the spinner driven by
                // loading never stays on.
                loading.value = false
            }
        }
        // The caller's continuation resumes once the body finishes, including after a later resume
        // of the action.
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

/**
 * The invite link sheet's body (kind 5): the group's link [link] (loaded by the sheet's task) as
 * text and as a QR code of [size] dp, and copying it, sharing it and replacing it with a new one.
 * While [loading] a spinner shows; [error] holds the failure's text.
 */
class DialogContent(
    private val context: Context,
    private val groupName: String,
    private val scope: ug.w_2,
    private val token: String,
    private val error: o2.b1_2<Any?>,
    private val link: o2.b1_2<String?>,
    private val size: o2.b1_2<Int>,
    private val loading: o2.b1_2<Boolean>,
    private val kind: Int,
) : jg.p_2 {
    /**
     * The changed argument is ignored; only the composer is passed on.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runBody(composer) { InviteLinkBody() }
        return Unit
    }

    @Composable
    private fun InviteLinkBody() {
        // Both values are read once per pass, so every branch below works from the same link and
        // error.
        val enlace = link.value
        val falla = error.value as String?
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Loading is checked first, so while a new link is fetched the spinner replaces the
            // old link, its QR code and the buttons.
            when {
                loading.value -> Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                // With no link, the stored failure text shows, or the fixed message when there is
                // none.
                enlace == null -> Text(falla ?: "No se pudo obtener el enlace", color = MaterialTheme.colorScheme.error)
                else -> {
                    // Converts the dp size to pixels: 200 dp at density 2.75 gives 550 px, while
                    // 20 dp at density 1 gives 20, raised to 64.
                    val px = (size.value * context.resources.displayMetrics.density).toInt().coerceAtLeast(64)
                    // The bitmap is encoded again only when the link or pixel size changes. If
                    // encoding throws, qr is null and only the image is skipped.
                    val qr = remember(enlace, px) { runCatching { BarcodeEncoder().encodeBitmap(enlace, BarcodeFormat.QR_CODE, px, px) }.getOrNull() }
                    if (qr != null) {
                        // Drawn at the dp size, so the bitmap's pixels match the screen's except
                        // when the 64 px floor raised them.
                        Image(qr.asImageBitmap(), "Codigo QR de invitacion", Modifier.size(size.value.dp))
                    }
                    Text(enlace, style = MaterialTheme.typography.bodyMedium)
                    // An error beside a link appears when replacing the link failed and the old
                    // link stayed.
                    if (falla != null) Text(falla, color = MaterialTheme.colorScheme.error)
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                        // The group name is used as the clip's label and the link as its text.
                        TextButton(onClick = {
                            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                            clipboard.setPrimaryClip(android.content.ClipData.newPlainText(groupName, enlace))
                        }) { Text("Copiar") }
                        // Sends the link inside a short invitation line. The new-task flag lets
                        // the chooser start even when this context is not an activity.
                        TextButton(onClick = {
                            val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, "Unase a \"$groupName\": $enlace")
                            context.startActivity(Intent.createChooser(send, "Compartir enlace").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        }) { Text("Compartir") }
                        // Setting loading before launching hides these buttons at once, so they
                        // cannot be tapped again until the finally block clears the flag.
                        TextButton(onClick = {
                            loading.value = true
                            scope.launch {
                                try {
                                    val nueva = CoroutineRunner.callApi { api ->
                                        api.revocarInvitacion(token)
                                        // The current invite is revoked first and a new one is
                                        // created with no options; only the create call's result
                                        // is used.
                                        api.crearInvitacion(token, emptyMap())
                                    }
                                    // The link is preferred and the code is the fallback. If both
                                    // are null, the sheet shows the no-link branch with its fixed
                                    // message.
                                    link.value = nueva.enlace ?: nueva.codigo
                                    // Clears the text of an earlier failure once a link arrives.
                                    error.value = null
                                } catch (e: kotlinx.coroutines.CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    // On failure the old link stays and this text shows beneath
                                    // it.
                                    error.value = errorMessage(e)
                                } finally {
                                    loading.value = false
                                }
                            }
                        }) { Text("Nuevo enlace") }
                    }
                }
            }
        }
    }
}

/**
 * Two sheet bodies of the chat screen, told apart by their constructors: a message's options
 * (messageOptions) and the chat's menu (chatHeader).
 */
class SheetContent private constructor(private val kind: Int, private val c: Array<Any?>) : jg.p_2 {

    /**
     * A message's options: reply ([onReply]), copy ([clipboard]), edit ([onEdit], own text
     * messages), react, star, forward, info (own messages) and delete (sheets through [onSheet]), and
     * the bank account a message carries into the account dialog ([onAccount]). Each closes the
     * sheet ([onDismiss]).
     */
    constructor(
        isMe: Boolean,
        mensaje: Mensaje,
        sender: ChatViewModel,
        onDismiss: Function0<*>,
        onReply: Function1<*, *>,
        clipboard: a4.r1_2,
        onAccount: Function1<*, *>?,
        onSheet: Function1<*, *>,
        onEdit: Function1<*, *>,
        showEdit: o2.b1_2<Boolean>,
        view: View,
    ) : this(0, arrayOf(isMe, mensaje, sender, onDismiss, onReply, clipboard, onAccount, onSheet, onEdit, showEdit, view))

    /**
     * The chat's menu: search ([onSearch]), the chat's profile or group ([onNavigate] with its
     * route), mute or unmute, disappearing messages, theme and tone (sheets through [onSheet]),
     * and clearing (asked in [showConfirm]) or deleting the chat (asked in [showDialog]).
     */
    constructor(
        scope: ug.w_2,
        chatId: String,
        sender: ChatViewModel,
        onDismiss: Function0<*>,
        onSearch: Function0<*>,
        onNavigate: Function1<*, *>,
        info: ChatInfo?,
        onSheet: Function1<*, *>,
        isMuted: Boolean,
        showDialog: o2.b1_2<Boolean>,
        showConfirm: o2.b1_2<Boolean>,
    ) : this(1, arrayOf(scope, chatId, sender, onDismiss, onSearch, onNavigate, info, onSheet, isMuted, showDialog, showConfirm))

    /**
     * Kind 0 comes from the message-options constructor and kind 1 from the chat-menu constructor;
     * any other value draws the chat menu.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> runBody(composer) { MessageOptionsBody() }
            else -> runBody(composer) { ChatMenuBody() }
        }
        return Unit
    }

    /**
     * Each index here must match the position in the message-options constructor's arrayOf;
     * reordering one without the other breaks the casts.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun MessageOptionsBody() {
        val isMe = c[0] as Boolean
        val mensaje = c[1] as Mensaje
        val onDismiss = c[3] as Function0<Any?>
        val onReply = c[4] as Function1<Any?, Any?>
        val clipboard = c[5] as ClipboardManager
        val onAccount = c[6] as Function1<Any?, Any?>?
        val onSheet = c[7] as Function1<Any?, Any?>
        val sender = c[2] as ChatViewModel
        val onEdit = c[8] as Function1<Any?, Any?>
        val view = c[10] as View
        // A value exists only when the metadata is a JSON object whose "cuenta" entry is itself an
        // object; otherwise "Guardar cuenta" is hidden.
        val cuenta = (mensaje.metadatos as? JsonObject)?.get("cuenta")?.takeIf { it.isJsonObject }?.asJsonObject
        Column(Modifier.fillMaxWidth()) {
            // A deleted message offers nothing but "Eliminar".
            if (mensaje.eliminado != true) {
                OptionRow("Responder") { onReply(mensaje); onDismiss() }
                // Copy is offered only when there is text, so an empty string is never put on the
                // clipboard.
                if (!mensaje.contenido.isNullOrEmpty()) {
                    OptionRow("Copiar") {
                        clipboard.setText(AnnotatedString(mensaje.contenido.orEmpty()))
                        // The long-press haptic confirms the copy before the sheet closes.
                        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                        onDismiss()
                    }
                }
                // Editing is only for the user's own messages whose tipo is "texto".
                if (isMe && mensaje.tipo == "texto") OptionRow("Editar") { onEdit(mensaje); onDismiss() }
                // Forwarding and info hand off to another sheet through onSheet without calling
                // onDismiss here.
                OptionRow("Reenviar") { onSheet(ForwardMessage(mensaje)) }
                // Reacts with the heart, as a double tap does; the bubble's reactions open who reacted.
                OptionRow("Reaccionar") { sender.react(mensaje); onDismiss() }
                // The starred messages' screen tells the user to long-press a message and choose this.
                OptionRow(if (mensaje.destacado == true) "Quitar destacado" else "Destacar") {
                    // The new value is the opposite of the current flag: null or false becomes
                    // true, and true becomes false.
                    sender.launchInScope { toggleFeatured(sender, mensaje, mensaje.destacado != true) }
                    onDismiss()
                }
                if (isMe) OptionRow("Informacion") { onSheet(MensajeInfo(mensaje)) }
                if (cuenta != null && onAccount != null) {
                    OptionRow("Guardar cuenta") {
                        // A field that is missing or JSON null becomes null instead of failing.
                        fun campo(nombre: String) = cuenta.get(nombre)?.takeIf { !it.isJsonNull }?.asString
                        // Fields go into the draft in the order tipo, banco, numero, titular.
                        onAccount(AccountDraft(campo("tipo"), campo("banco"), campo("numero"), campo("titular")))
                        onDismiss()
                    }
                }
            }
            // Placed outside the deleted check, so every message, deleted or not, can be removed.
            OptionRow("Eliminar", appColors().warning) { onSheet(Eliminar(mensaje)) }
        }
    }

    /**
     * Indexes follow the chat-menu constructor's arrayOf order and must change with it.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun ChatMenuBody() {
        val scope = c[0] as CoroutineScope
        val chatId = c[1] as String
        val sender = c[2] as ChatViewModel
        val onDismiss = c[3] as Function0<Any?>
        val onSearch = c[4] as Function0<Any?>
        val onNavigate = c[5] as Function1<Any?, Any?>
        val info = c[6] as ChatInfo?
        val onSheet = c[7] as Function1<Any?, Any?>
        val isMuted = c[8] as Boolean
        val showDialog = c[9] as o2.b1_2<Boolean>
        val showConfirm = c[10] as o2.b1_2<Boolean>
        // Without loaded info this is false, so the last option reads "Eliminar chat" and the
        // profile entry is hidden.
        val isGroup = info?.tipo == "grupo"
        Column(Modifier.fillMaxWidth()) {
            OptionRow("Buscar") { onDismiss(); onSearch() }
            if (info != null) {
                OptionRow(if (isGroup) "Informacion del grupo" else "Ver perfil") {
                    onDismiss()
                    // For chatId "abc" the route is "grupo/abc" in a group and "perfil/abc"
                    // otherwise.
                    onNavigate(if (isGroup) "grupo/$chatId" else "perfil/$chatId")
                }
            }
            // Sends the inverse of isMuted: when muted, "silenciar" is false. refresh runs only
            // after the call returns, and a failure shows its message instead.
            OptionRow(if (isMuted) "Activar avisos" else "Silenciar avisos") {
                scope.launch {
                    try {
                        CoroutineRunner.callApi { api -> api.configurarChat(chatId, mapOf("silenciar" to !isMuted)) }
                        sender.refresh()
                    } catch (e: kotlinx.coroutines.CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        sender.showError(errorMessage(e))
                    }
                }
                // The sheet closes right after the launch without waiting, so the request finishes
                // in the given scope.
                onDismiss()
            }
            OptionRow("Mensajes temporales") { onSheet(TemporaryMessages) }
            OptionRow("Tema del chat") { onSheet(ChatThemeSheet) }
            OptionRow("Tono de los avisos") { onSheet(NotificationTone) }
            // These two only raise flags; the dialogs below are drawn from them and the sheet
            // stays open meanwhile.
            OptionRow("Vaciar chat", appColors().warning) { showConfirm.value = true }
            OptionRow(if (isGroup) "Salir y eliminar" else "Eliminar chat", appColors().warning) { showDialog.value = true }
        }
        // Confirming hides the dialog, starts the request and closes the sheet at once; a failure
        // is reported through sender.showError.
        if (showConfirm.value) {
            ConfirmDialog("Vaciar chat", "Se borraran los mensajes de este chat en este telefono y en su cuenta.", { showConfirm.value = false }) {
                showConfirm.value = false
                scope.launch {
                    try {
                        CoroutineRunner.callApi { api -> api.vaciarChat(chatId) }
                        sender.refresh()
                    } catch (e: kotlinx.coroutines.CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        sender.showError(errorMessage(e))
                    }
                }
                onDismiss()
            }
        }
        if (showDialog.value) {
            ConfirmDialog("Eliminar chat", "El chat desaparecera de su lista.", { showDialog.value = false }) {
                showDialog.value = false
                // Unlike clearing, the sheet closes and the app goes to "chats" only after the
                // server call succeeds; on failure both stay and the error shows.
                scope.launch {
                    try {
                        CoroutineRunner.callApi { api -> api.eliminarChat(chatId) }
                        onDismiss()
                        onNavigate("chats")
                    } catch (e: kotlinx.coroutines.CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        sender.showError(errorMessage(e))
                    }
                }
            }
        }
    }
}

/**
 * The padding is applied after clickable, so the whole padded row is the touch target. The default
 * color is read from appColors on each call.
 */
@Composable
private fun OptionRow(label: String, color: androidx.compose.ui.graphics.Color = appColors().text, onClick: () -> Unit) {
    Text(
        label,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 14.dp),
        color = color,
        style = MaterialTheme.typography.bodyLarge,
    )
}

/**
 * The back gesture, a tap outside and "Cancelar" all run onDismiss; only "Aceptar" runs onConfirm.
 */
@Composable
private fun ConfirmDialog(title: String, text: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onConfirm) { Text("Aceptar") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } },
    )
}
