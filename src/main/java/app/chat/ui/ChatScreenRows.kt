package app.chat.ui

import android.net.Uri
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.AppState.imageLoader
import app.ui3.AppBottomSheet
import coil.compose.AsyncImage
import com.galbelia.app.datos.Mensaje

/**
 * One message of the chat's list, drawn by [renderMessageBubble]: the avatar side in groups for
 * others' messages, the highlight while [highlightedUuid] names it, the message it answers (from
 * the chat's view model, when it is loaded). A long press opens its options sheet, swiping it
 * opens the same sheet (where "Responder" is), its reactions open the reactions sheet, and a
 * message of someone else is marked read when it shows.
 */
@Composable
fun MessageRow(mensaje: Mensaje, isGroup: Boolean, actions: ChatActions, highlightedUuid: MutableState<String?>) {
    val chatId = mensaje.chatUuid
    val respuestaA = mensaje.respuestaAUuid
    val respondido = if (chatId != null && respuestaA != null) {
        val viewModel: ChatViewModel = viewModel(key = "chat-$chatId") { ChatViewModel(chatId) }
        viewModel.uiState.collectAsState().value.mensajes.firstOrNull { it.uuid == respuestaA }
    } else {
        null
    }
    val messageActions = remember(actions) {
        MessageActions(
            actions,
            { m -> actions.showSheet(MensajeMenu(m)) },
            { m -> actions.showSheet(MensajeMenu(m)) },
            { },
            { m -> actions.showSheet(Reaccion(m)) },
        )
    }
    LaunchedEffect(mensaje.uuid) {
        if (mensaje.esMio != true && mensaje.id != null) actions.markRead(mensaje)
    }
    renderMessageBubble(
        mensaje,
        respondido,
        isGroup,
        isGroup && mensaje.esMio != true,
        highlightedUuid.value != null && highlightedUuid.value == mensaje.uuid,
        messageActions,
    )
}

/**
 * The files shared into the chat before they go out: their previews, a caption and "ver una vez".
 * [onSend] gets the files, the caption and that flag; [onDismiss] drops them.
 */
@Composable
fun PendingSharesSheet(uris: List<Uri>, onDismiss: () -> Unit, onSend: (List<Uri>, String, Boolean) -> Unit) {
    val caption = remember(uris) { mutableStateOf("") }
    val viewOnce = remember(uris) { mutableStateOf(false) }
    AppBottomSheet(onDismiss, if (uris.size == 1) "Enviar archivo" else "Enviar ${uris.size} archivos") {
        Column(Modifier.fillMaxWidth().padding(top = 8.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (uri in uris) {
                    AsyncImage(
                        model = uri,
                        contentDescription = null,
                        imageLoader = imageLoader(),
                        modifier = Modifier.size(96.dp).clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            OutlinedTextField(caption.value, { caption.value = it }, Modifier.fillMaxWidth(), label = { Text("Agregar un comentario") })
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("Ver una vez", Modifier.weight(1f))
                Switch(viewOnce.value, { viewOnce.value = it })
            }
            TextButton(onClick = { onSend(uris, caption.value.trim(), viewOnce.value) }, modifier = Modifier.align(Alignment.End)) {
                Text("Enviar")
            }
        }
    }
}
