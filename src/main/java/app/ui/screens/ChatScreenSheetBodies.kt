package app.ui.screens

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat.BankPackages
import app.chat.ChatSettings
import app.chat.ChatTheme
import app.chat.SessionInfo
import app.chat.ui.SelectableList
import app.notifications.NotificacionesUtil
import app.ui3.UiComponents
import app.ui3.appColors

/*
 * Sheet bodies of the chat screen that ChatComposables.kt builds under names of this package (each
 * R8's merge of several lambdas; only the chat screen's are written here, from their calls).
 */

/** Runs a readable composable body with the composer the decompiled caller hands over. */
@Suppress("UNCHECKED_CAST")
private fun runBody(composer: Any?, content: @Composable () -> Unit) {
    (content as Any as Function2<Any?, Int, Any?>).invoke(composer, 0)
}

/**
 * The bank picker's body (BankSelectionDialog, which ChatComposables.kt calls ScreenContent by):
 * the bank apps its task put in [banks] (a list of [SessionInfo]; a spinner while it is null),
 * filtered by the name typed in [query]. The one tapped is saved as the bank to open next time
 * and handed to [onSelect].
 */
class BankPickerContent(
    private val onSelect: Function1<Any, Unit>,
    private val query: MutableState<String>,
    private val banks: MutableState<Any?>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runBody(composer) { Body() }
        return Unit
    }

    @Composable
    private fun Body() {
        val lista = (banks.value as List<*>?)?.filterIsInstance<SessionInfo>()
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth(), label = { Text("Buscar banco") }, singleLine = true)
            val filtro = query.value.trim()
            val visibles = lista?.filter { filtro.isEmpty() || it.name.contains(filtro, ignoreCase = true) }
            when {
                visibles == null -> Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                visibles.isEmpty() -> Text("No encontramos apps de bancos en este telefono", color = appColors().textMuted)
                else -> LazyColumn(Modifier.fillMaxWidth().heightIn(max = 360.dp)) {
                    items(visibles) { banco ->
                        Text(
                            banco.name,
                            Modifier.fillMaxWidth().clickable {
                                BankPackages.saveBank(banco)
                                onSelect(banco)
                            }.padding(vertical = 14.dp),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The chat's notification tone sheet's body (kind 6): the app's message tones
 * (NotificacionesUtil.tonos), the chat's current one [tone] marked; choosing one keeps it for
 * [chatId] in the chat preferences ("tonos_chat", where "predeterminado" is no entry) and moves
 * the settings' version, as the tone's other writer does.
 */
class NotificationToneContent(
    private val chatId: String,
    private val context: Context,
    private val tone: String?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runBody(composer) { Body() }
        return Unit
    }

    @Composable
    private fun Body() {
        val actual = tone ?: "predeterminado"
        Column(Modifier.fillMaxWidth()) {
            for ((valor, etiqueta) in NotificacionesUtil.tonos) {
                Row(
                    Modifier.fillMaxWidth().clickable { choose(valor) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(valor == actual, { choose(valor) })
                    Text(etiqueta)
                }
            }
        }
    }

    private fun choose(valor: String) {
        val tonos = ChatSettings.readJson("tonos_chat")
        if (valor == "predeterminado") tonos.remove(chatId) else tonos.put(chatId, valor)
        ChatSettings.writeJson("tonos_chat", tonos)
        ChatSettings.toneRevision.g(ChatSettings.toneRevision.e() + 1)
    }
}

/**
 * The chat's theme sheet's body (kind 7): the backgrounds (the app's gradients), the bubble accent
 * and a photo as wallpaper (picked through [launcher], which the sheet's callback saves; [preview]
 * holds what it reports), each kept for [chatId] only; "Restablecer" forgets the chat's theme.
 * [flag] is the trailing boolean of the decompiled constructor.
 */
class SheetContentLambda(
    private val theme: ChatTheme,
    private val chatId: String,
    private val onDismiss: () -> Unit,
    private val launcher: ActivityResultLauncher<Any?>,
    private val preview: o2.b1_2<Any?>,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runBody(composer) { Body() }
        return Unit
    }

    @Composable
    private fun Body() {
        val fondos = UiComponents.getColorPalettes()
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text("Fondo", style = MaterialTheme.typography.labelLarge)
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                fondos.forEachIndexed { index, fondo ->
                    val elegido = theme.photo == null && theme.background == index
                    Box(
                        Modifier.size(44.dp).clip(CircleShape)
                            .background(androidx.compose.ui.graphics.Brush.verticalGradient(listOf(Color(fondo.top.toULong()), Color(fondo.bottom.toULong()))))
                            .border(if (elegido) 3.dp else 1.dp, if (elegido) appColors().accent else appColors().textMuted, CircleShape)
                            .clickable { ChatSettings.saveChatTheme(chatId, ChatTheme(index, null, theme.color, theme.bubble)) }
                    )
                }
            }
            Text("Color de las burbujas", style = MaterialTheme.typography.labelLarge)
            SelectableList(theme.bubble) { accent -> ChatSettings.saveChatTheme(chatId, ChatTheme(theme.background, theme.photo, theme.color, accent?.hex)) }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = { launcher.launch("image/*") }) { Text("Elegir foto de fondo") }
                if (theme.photo != null) {
                    TextButton(onClick = { ChatSettings.saveChatTheme(chatId, ChatTheme(theme.background, null, theme.color, theme.bubble)) }) { Text("Quitar foto") }
                }
            }
            val aviso = preview.value as? String
            if (aviso != null) Text(aviso, color = appColors().textMuted, style = MaterialTheme.typography.bodySmall)
            TextButton(onClick = { ChatSettings.saveChatTheme(chatId, null); onDismiss() }, modifier = Modifier.align(Alignment.End)) {
                Text("Restablecer")
            }
        }
    }
}
