package app.chat.ui

import app.chat.dialogs.ChatOperation
import androidx.compose.runtime.mutableStateMapOf
import app.chat.ArchivosState
import com.galbelia.app.datos.Mensaje

/**
 * What the chat screen hands to its message rows and sheets: one lambda for each thing they can
 * ask of the screen. ChatScreen builds it once per view model, in this order.
 */
class ChatActions(
    /** Opens a sheet over the chat (null closes it). */
    val showSheet: (ChatSheet?) -> Unit,
    /** Leaves reply and edit mode. */
    val cancelCompose: () -> Unit,
    val sendText: (String) -> Unit,
    /** Opens the chat's info screen. */
    val openInfo: () -> Unit,
    /** Shows a string resource in the snackbar. */
    val showMessage: (Int) -> Unit,
    val navigate: (String) -> Unit,
    /** Scrolls to the message with this uuid and highlights it. */
    val scrollTo: (String) -> Unit,
    val delete: (Mensaje) -> Unit,
    /** Opens a sheet over the chat, as [showSheet]. */
    val openSheet: (ChatSheet?) -> Unit,
    val loadOlder: () -> Unit,
    val back: () -> Unit,
    /** Sets the sheet over the chat, as [showSheet]. */
    val setSheet: (ChatSheet?) -> Unit,
    /** The name of the other person of the chat. */
    val peerName: () -> String,
    /** Copies a message's text. */
    val copy: (Mensaje) -> Unit,
    /** Copies a payment request's key and opens the saved bank app (or asks for the bank). */
    val payWithBank: (Mensaje) -> Unit,
    val pickBank: (Mensaje?) -> Unit,
    val pay: (Mensaje?) -> Unit,
    val share: (Mensaje) -> Unit,
    /** Asks to confirm an operation; the flag is accept (true) or reject. */
    val confirmOperation: (ChatOperation, Boolean) -> Unit,
    /** Leaves the chat and goes back. */
    val leave: () -> Unit,
    val react: (Mensaje) -> Unit,
    val markRead: (Mensaje) -> Unit,
) : PollActions {
    // What the message bodies (MessageRenderer) ask of the screen beyond the slots above.

    /** The retry of a failed send, reached as `callback.reintentarEnvio`. */
    val callback: ChatActions get() = this

    /** Puts the failed message with this local id back in the send queue and wakes the queue. */
    fun reintentarEnvio(localId: String) {
        ArchivosState.update(localId) { copy(estado = "pendiente", error = null) }
        ArchivosState.process()
    }

    /** Opens the profile of the user a contact card names. */
    @JvmField
    val onUser: (String) -> Unit = { uuid -> navigate("perfil/$uuid") }

    /** Asks to accept the payment operation a message names. */
    @JvmField
    val onOperation: (String) -> Unit = { uuid -> confirmOperation(ChatOperation(uuid), true) }

    /** Each number of a message looked up on the server (profile/lookup), by message uuid. */
    private val numberLookups = mutableStateMapOf<String, List<NumberResult>>()

    /** The looked-up numbers of the message with this uuid; null until they arrive. */
    val numberResults: (String?) -> List<NumberResult>? = { uuid -> uuid?.let { numberLookups[it] } }

    /** Looks up the numbers written in the message's text, once per message. */
    val onSelect: (Mensaje) -> Unit = { mensaje -> lookUpNumbers(mensaje, numberLookups) }

    /** Shows who voted in a poll, in its votes sheet. */
    var showVotes: (Mensaje) -> Unit = { mensaje -> showSheet(Votos(mensaje)) }

    override fun onVote(mensaje: Mensaje, seleccion: List<Int>) = votePoll(mensaje, seleccion)

    override fun onShowVotes(mensaje: Mensaje) = showVotes(mensaje)
}
