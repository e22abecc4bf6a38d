package app.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chat.AppState
import app.support2.ApiCaller
import app.util.numberPattern
import com.galbelia.app.datos.Busqueda
import com.galbelia.app.datos.Mensaje
import kotlinx.coroutines.launch

/**
 * What a message bubble (MessageRenderer.renderMessageBubble) asks of the chat: swipe to reply,
 * long press, tap, the reactions pill; a double tap reacts ([ChatActions.react]) and a tap on a
 * quote scrolls to the quoted message ([ChatActions.scrollTo]).
 */
class MessageActions(
    /** The chat's own actions (the footer's retry among them). */
    val chatActions: ChatActions,
    val onReply: (Mensaje) -> Unit,
    val onLongClick: (Mensaje) -> Unit,
    val onClick: (Mensaje) -> Unit,
    val onReactionsClick: (Mensaje) -> Unit,
) {
    val onDoubleClick: (Mensaje) -> Unit get() = chatActions.react

    /** Receives the quoted message's uuid. */
    val onQuoteClick: (String) -> Unit get() = chatActions.scrollTo
}

/** What a poll message asks of the chat: a new selection of options, and its voters. */
interface PollActions {
    /** The whole new selection (indexes of the options); empty clears the vote. */
    fun onVote(mensaje: Mensaje, seleccion: List<Int>)

    fun onShowVotes(mensaje: Mensaje)
}

/** Sends a poll vote (messages/{uuid}/vote with "opciones"), as the app's task 13 does. */
fun votePoll(mensaje: Mensaje, seleccion: List<Int>) {
    val uuid = mensaje.uuid ?: return
    AppState.scope.launch {
        runCatching { ApiCaller.call { api -> api.votar(uuid, mapOf("opciones" to seleccion)) } }
            // The chat reloads, and the poll shows the new votes.
            .onSuccess { AppState.events.tryEmit(app.chat.EventoChatActualizado(mensaje.chatUuid)) }
    }
}

/** One number written in a message and what the server knows of it. */
data class NumberResult(val numero: String, val busqueda: Busqueda)

/**
 * Looks up each number of the message's text (its digits, [numberPattern]) on the server
 * (profile/lookup) and stores the answers under the message's uuid. Runs once per message.
 */
fun lookUpNumbers(mensaje: Mensaje, into: SnapshotStateMap<String, List<NumberResult>>) {
    val uuid = mensaje.uuid ?: return
    if (into.containsKey(uuid)) return
    val numbers = numberPattern.findAll(mensaje.contenido.orEmpty())
        .map { match -> match.value.filter { it.isDigit() } }
        .filter { it.length >= 6 }
        .distinct()
        .toList()
    into[uuid] = emptyList()
    AppState.scope.launch {
        val results = numbers.mapNotNull { numero ->
            runCatching { ApiCaller.call { api -> api.buscar(numero) } }.getOrNull()?.let { NumberResult(numero, it) }
        }
        into[uuid] = results
    }
}

/**
 * Under a message that asks for money, each looked-up number: whose it is on the app, or that it
 * is nobody's here, next to the name of the one who wrote ([senderName]).
 */
fun NumberResultsList(results: List<NumberResult>, senderName: String, composer: o2.r_2, changed: Int) {
    runComposable(composer) { NumberResults(results, senderName) }
}

@Composable
private fun NumberResults(results: List<NumberResult>, senderName: String) {
    if (results.isEmpty()) return
    Column(Modifier.padding(top = 6.dp).widthIn(max = 290.dp)) {
        for (result in results) {
            val usuario = result.busqueda.usuario
            val texto = if (result.busqueda.encontrado == true && usuario != null) {
                val nombre = listOfNotNull(usuario.nombres, usuario.apellidos).joinToString(" ").ifBlank { usuario.torokey.orEmpty() }
                "${result.numero}: $nombre" + (if (usuario.verificado == true) " (verificado)" else "")
            } else {
                "${result.numero}: sin cuenta en la app"
            }
            Text(texto, style = MaterialTheme.typography.bodySmall, fontWeight = FontWeight.Medium)
        }
    }
}

/**
 * Runs a readable composable from the composer-passing code: a composable lambda compiles to
 * invoke(Composer, Int), so it is called with the composer (the wrapper is a Composer).
 */
@Suppress("UNCHECKED_CAST")
internal fun runComposable(composer: o2.r_2, content: @Composable () -> Unit) {
    (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
}

/**
 * The effect block that asks the chat to look up a message's numbers (`actions.onSelect`), keyed
 * on the message's uuid: the case of the merged coroutine lambda androidx.lifecycle.r_2 (kind 3)
 * that showMessageBody runs, moved here from that left-out file.
 */
fun LookUpNumbersTask(actions: ChatActions, mensaje: Mensaje): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { actions.onSelect.invoke(mensaje) }
