package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chat.ui.drawComposable
import app.chat.ui.showDisappearingMessages
import app.ui3.appColors
import com.galbelia.app.datos.ChatInfo
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.VotoEncuesta
import app.chat.ui.ChatViewModel as ChatSender

/*
 * The chat screen's sheet bodies and restart lambdas that ChatComposablesKt builds under these
 * names (each class is R8's merge of several lambdas, told apart by the constructor: only the chat
 * screen's ones are written here).
 */

/**
 * Kind 2: the restart of showDisappearingMessages, with the arguments it was called with.
 */
class ScreenContent(
    @JvmField val info: ChatInfo?,
    @JvmField val viewModel: ChatSender,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        showDisappearingMessages(info, viewModel, onDismiss, composer as o2.r_2, o2.y_2.G(this.changed or 1))
        return Unit
    }
}

/**
 * Kind 3: the body of the share-my-Bre-B-key sheet: the key and the holder's name, and the send
 * button, which hands both to [send] with a callback that takes the error (null when it went out).
 */
class ChatScreenLambda2(
    @JvmField val send: Function3<*, *, *, *>,
    @JvmField val onClose: () -> Unit,
    @JvmField val onSent: () -> Unit,
    @JvmField val key: MutableState<String>,
    @JvmField val name: MutableState<String>,
    @JvmField val error: MutableState<Any?>,
    @JvmField val sending: MutableState<Boolean>,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        drawComposable(composer as o2.r_2) { ShareKeyBody(this) }
        return Unit
    }
}

@Composable
private fun ShareKeyBody(l: ChatScreenLambda2) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        OutlinedTextField(l.key.value, { l.key.value = it }, Modifier.fillMaxWidth(), label = { Text("Llave Bre-B") }, singleLine = true)
        OutlinedTextField(l.name.value, { l.name.value = it }, Modifier.fillMaxWidth(), label = { Text("Nombre del titular (opcional)") }, singleLine = true)
        (l.error.value as? String)?.let { Text(it, color = appColors().error, style = MaterialTheme.typography.bodySmall) }
        Button(
            onClick = {
                l.error.value = null
                l.sending.value = true
                @Suppress("UNCHECKED_CAST")
                (l.send as Function3<String, String, (String?) -> Unit, Unit>).invoke(l.key.value.trim(), l.name.value.trim()) { mensaje ->
                    l.sending.value = false
                    if (mensaje == null) {
                        l.onSent()
                        l.onClose()
                    } else {
                        l.error.value = mensaje
                    }
                }
            },
            enabled = !l.sending.value && l.key.value.isNotBlank(),
            modifier = Modifier.fillMaxWidth(),
        ) { Text(if (l.sending.value) "Enviando..." else "Enviar mi llave") }
        TextButton(onClick = l.onClose, modifier = Modifier.fillMaxWidth()) { Text("Cancelar") }
    }
}

/**
 * The body of the "¿Pudo pagar?" sheet: [paid] when the payment went through, [close] otherwise;
 * [notPaid] is set once the person says they could not pay.
 */
class ChatContentLambda(
    @JvmField val paid: () -> Unit,
    @JvmField val close: () -> Unit,
    @JvmField val notPaid: MutableState<Boolean>,
    @JvmField val amount: String,
    @JvmField val name: String,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        drawComposable(composer as o2.r_2) { PaidQuestionBody(this) }
        return Unit
    }
}

@Composable
private fun PaidQuestionBody(l: ChatContentLambda) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (!l.notPaid.value) {
            Text("¿Le pagó ${l.amount} a ${l.name} desde su banco?")
            Button(onClick = l.paid, modifier = Modifier.fillMaxWidth()) { Text("Sí, ya pagué") }
            TextButton(onClick = { l.notPaid.value = true }, modifier = Modifier.fillMaxWidth()) { Text("No pude pagar") }
        } else {
            Text("No pasa nada: puede pagarle a ${l.name} más tarde desde el mismo mensaje.")
            Button(onClick = l.close, modifier = Modifier.fillMaxWidth()) { Text("Entendido") }
        }
    }
}

/**
 * Kind 2: the body of a poll's votes sheet: each option with the people who chose it ([votes],
 * loaded by the sheet), or a progress indicator while [loading].
 */
class PollOptionsContent(
    @JvmField val options: List<String>,
    @JvmField val mensaje: Mensaje,
    @JvmField val loading: o2.b1_2<Boolean>,
    @JvmField val votes: y2.p_2<Any?>,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        drawComposable(composer as o2.r_2) { PollVotesBody(this) }
        return Unit
    }
}

@Composable
private fun PollVotesBody(l: PollOptionsContent) {
    if (l.loading.value) {
        CircularProgressIndicator(Modifier.padding(24.dp))
        return
    }
    val votes = l.votes.toList().filterIsInstance<VotoEncuesta>()
    LazyColumn(Modifier.fillMaxWidth()) {
        itemsIndexed(l.options) { index, option ->
            val who = votes.filter { it.opcion == index }
            Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp)) {
                Row {
                    Text(option, Modifier.weight(1f), fontWeight = FontWeight.Medium)
                    Text("${(l.mensaje.votos ?: emptyList()).count { it == index }} votos", color = appColors().accent)
                }
                who.forEach { voto ->
                    Text(
                        (voto.nombreMostrar ?: "") + if (voto.soyYo == true) " (usted)" else "",
                        color = appColors().textSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
