/*
 * Packs many small UI callbacks into one Function0, choosing its behaviour with an integer opcode
 * and two untyped arguments that are cast back to their real types on invoke. Callers build it
 * with the general three-argument constructor or with the receipt constructor, which fixes opcode
 * 27. The casts are unchecked, so an opcode paired with the wrong argument types fails with
 * ClassCastException when invoked, not when built. Opcode 13 returns a Boolean and every other
 * branch returns Unit. Any opcode outside 0 to 28 falls to the last branch, which clears the saved
 * chat theme for arg1 and then runs arg2.
 */
package app.actions2

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.chat.ChatSettings
import app.chat.ChatTheme
import app.chat.ui.ChatActions
import app.chat.ui.AnotarDesdeChat as ChatAnnotationArgs
import app.chat.ui.ChatViewModel as ChatSender
import app.chat.ui.ChatScrollLambda as ChatSuspendLambda
import app.chat.ui.EstadoConversacion as ConversationState
import app.chat.ui.PaymentDetails
import app.chat.ui.Sticker
import app.chat.ui.applyPlaybackSpeed
import app.chat.ui.cleanupTempFiles
import app.chat.ui.onCopy
import app.chat.ui.onQuery
import app.ledger.ui.CuadernoScreens
import app.support2.ReceiptShare
import app.ui.screens.drawReceipt
import app.ui.screens.movementTypeLabel
import app.ui3.Conversation
import app.ui3.ItemComposables
import app.ui3.NotebookAccount
import app.ui3.Operation
import app.ui3.SendRequest
import com.galbelia.app.datos.ChatInfo
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.Cotizacion
import com.galbelia.app.datos.CuentaChat
import com.galbelia.app.datos.DestinoGasto
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Operacion
import com.galbelia.app.datos.PerfilOtro
import com.galbelia.app.datos.Politica
import com.galbelia.app.datos.PreviaInvitacion
import com.galbelia.app.datos.Reciente
import com.galbelia.app.datos.Retiro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.Instant

class SwitchAction : Function0<Any?> {
    /**
     * opcode selects the branch in invoke; arg1 and arg2 are its inputs, and their types depend on
     * opcode.
     */
    val opcode: Int
    val arg1: Any?
    val arg2: Any?

    constructor(conversacionViewModel: ChatSender, recibo: Mensaje, onDone: () -> Unit) {
        // Receipt form: only the message and the callback are kept, as arg1 and arg2 for branch
        // 27.
        opcode = 27
        arg1 = recibo
        arg2 = onDone
    }

    /**
     * The caller must match opcode with argument types that fit that branch's casts.
     */
    constructor(opcode: Int, arg1: Any?, arg2: Any?) {
        this.opcode = opcode
        this.arg1 = arg1
        this.arg2 = arg2
    }
    override fun invoke(): Any? {
        when (opcode) {
            0 -> { val p = arg1 as Politica; (arg2 as MutableState<Politica?>).value = p }
            1 -> {
                val ctx = arg1 as Context
                val c = arg2 as Cotizacion
                // Recipient text joins the non-null name parts, so a null surname and torokey give
                // "Ana (@)". listOfNotNull drops the Nota row when the note is null or blank. The
                // date is the current time, not a time taken from the quotation.
                val bitmap = drawReceipt(
                    title = movementTypeLabel(c.tipoOperacion),
                    total = ItemComposables.formatAmount(c.monto, c.activo),
                    status = "Enviado",
                    fields = listOfNotNull(
                        Pair("Para", listOfNotNull(c.destinatarioNombres, c.destinatarioApellidos).joinToString(" ") + " (@${c.destinatarioTorokey ?: ""})"),
                        Pair("Comision", ItemComposables.formatAmount(c.comision, c.activo)),
                        c.nota?.takeIf { !it.isBlank() }?.let { Pair("Nota", it) },
                        Pair("Fecha", ItemComposables.formatFullDate(Instant.now().toString())),
                    )
                )
                ReceiptShare.share(ctx, bitmap, "comprobante.png", null)
            }
            2 -> {
                val clipboard = arg1 as ClipboardManager
                val item = arg2 as String
                // Prefixes the handle with "@", so "ana" is copied as "@ana".
                clipboard.setText(AnnotatedString("@$item"))
            }
            3 -> {
                val sel = arg1 as MutableList<String>
                val u = arg2 as String
                // Toggles membership; remove drops only the first matching entry.
                if (sel.contains(u)) sel.remove(u) else sel.add(u)
            }
            4 -> {
                val gd = arg1 as DestinoGasto
                val nav = arg2 as w6.v_2
                // Does nothing when the destination has no torokey.
                gd.torokey?.let { nav.C(SendRequest(it)) }
            }
            5 -> (arg1 as (String) -> Unit).invoke(arg2 as String)
            6 -> { val op = arg1 as Operacion; (arg2 as w6.v_2).C(SendRequest(op.receptor)) }
            7 -> {
                // Only the pair's second value is used: non-null goes to D with an Operation, null
                // goes to p().
                val sa = (arg1 as Pair<*, *>).second as String?
                val nav = arg2 as w6.v_2
                if (sa != null) nav.D(Operation(sa))
                else nav.p()
            }
            8 -> { val r = arg1 as Reciente; (arg2 as MutableState<String?>).value = r.torokey }
            9 -> { val r = arg1 as Retiro; (arg2 as MutableState<Retiro?>).value = r }
            10 -> {
                val ap = arg1 as MutableFloatState
                val playerState = arg2 as MutableState<MediaPlayer?>
                // Cycles the speed 1.0 to 1.5 to 2.0 and back to 1.0; any other value, such as
                // 1.25, resets to 1.0.
                val next = when (ap.floatValue) { 1.0f -> 1.5f; 1.5f -> 2.0f; else -> 1.0f }
                ap.floatValue = next
                // The new speed reaches the player right away only while it is playing.
                playerState.value?.let { p ->
                    if (p.isPlaying) applyPlaybackSpeed(ap, p)
                }
            }
            11 -> {
                val messageText = arg1 as String?
                val actions = arg2 as ChatActions
                if (messageText != null) actions.onQuery(messageText)
            }
            12 -> { val pi = arg1 as PreviaInvitacion; val nav = arg2 as w6.v_2; pi.chatUuid?.let { nav.D(Conversation(it)) } }
            13 -> { val st = arg1 as LazyListState; val items = arg2 as MutableList<*>
                // true once the last visible row is within the final three items
                val last = st.layoutInfo.visibleItemsInfo.lastOrNull()
                // With 20 items, last visible index 17 gives true and 16 gives false; with fewer
                // than 3 items any visible row gives true.
                return last != null && last.index >= items.size - 3
            }
            14 -> { val c = arg1 as w6.v_2; val p = arg2 as PerfilOtro; c.C(SendRequest(p.torokey)) }
            15 -> { val l = arg1 as MutableList<String?>; val c0 = arg2 as Contacto; l.remove(c0.usuarioUuid) }
            16 -> (arg1 as (String) -> Unit).invoke((arg2 as Sticker).id)
            // -1 together with empty text is the cleared state.
            17 -> { val indexState = arg1 as MutableIntState; val textState = arg2 as MutableState<String>; indexState.intValue = -1; textState.value = "" }
            18 -> {
                val scope = arg1 as CoroutineScope
                val listState = arg2 as LazyListState
                // Passes the scope and a ChatSuspendLambda over the list state to ug.y_2.v.
                ug.y_2.v(scope, null, ChatSuspendLambda(listState, null, 0), 3)
            }
            19 -> {
                // uiState is cast to ConversationState without a check; nothing happens unless it
                // has a detail, chat and other-user uuid.
                val conversacionViewModel = arg1 as ChatSender
                val nav = arg2 as w6.v_2
                (conversacionViewModel.uiState.value as ConversationState).detalle?.chat?.otroUuid?.let { nav.C(NotebookAccount(it)) }
            }
            // Clears the held state first, then refreshes and calls watchAccounts with 500L.
            20 -> {
                val conversacionViewModel = arg1 as ChatSender
                (arg2 as MutableState<Any?>).value = null
                conversacionViewModel.refresh()
                conversacionViewModel.watchAccounts(500L)
            }
            21 -> { val info = arg1 as ChatInfo?; val nav = arg2 as w6.v_2; info?.otroUuid?.let { nav.C(NotebookAccount(it)) } }
            // Prefills the annotation amount with the account balance formatted for editing.
            22 -> { val account = arg1 as CuentaChat; (arg2 as MutableState<ChatAnnotationArgs?>).value = ChatAnnotationArgs(monto = CuadernoScreens.formatearMontoEditable(account.saldo)) }
            23 -> {
                val sugerencia = arg1 as Mensaje
                val m = arg2 as MutableIntState
                // The uuid, when present, is pushed to the sugerencias_descartadas setting; the
                // counter is bumped even when uuid is null.
                sugerencia.uuid?.let { ChatSettings.push(200, "sugerencias_descartadas", it) }
                m.intValue++
            }
            24 -> {
                val dt = arg1 as ChatActions
                val badgeState = arg2 as PaymentDetails
                // Copies the normalized document and shows "Llave copiada" through onCopy.
                dt.onCopy(badgeState.normalizedDocumento(), "Llave copiada")
            }
            // toList passes a plain copy, so the callback does not keep the live snapshot list.
            25 -> { val cb = arg1 as (List<String>) -> Unit; cb((arg2 as SnapshotStateList<String>).toList()) }
            26 -> {
                val conversacionViewModel = arg1 as ChatSender
                val unloadOnLeave = arg2 as () -> Unit
                // Cleanup is launched in the view model's scope and unloadOnLeave runs without
                // waiting for it.
                conversacionViewModel.launchInScope { ChatSender.cleanupTempFiles() }
                unloadOnLeave()
            }
            27 -> {
                val r = arg1 as Mensaje
                val oa = arg2 as () -> Unit
                val lid = r.localId
                // The file entry is reset to pendiente with no error only for messages that have a
                // localId; oa runs in every case.
                if (lid != null) {
                    app.chat.ArchivosState.put(lid) { it.copy(status = "pendiente", error = null) } // app.call.ActionFunction's kind 4
                    app.chat.ArchivosState.clear()
                }
                oa()
            }
            // Clears background, photo and color and keeps the theme's other fields.
            28 -> { val id = arg1 as String; val state = arg2 as ChatTheme; ChatSettings.saveChatTheme(id, state.copy(background = null, photo = null, color = null)) }
            else -> { val id = arg1 as String?; val onDone = arg2 as () -> Unit; ChatSettings.saveChatTheme(id, null); onDone() }
        }
        return Unit
    }
}
