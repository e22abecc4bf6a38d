package app.chat.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.support2.CoroutineRunner
import app.ui3.ThemeColors
import app.ui3.appColors
import com.galbelia.app.datos.InfoMensaje
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Miembro
import com.galbelia.app.datos.ReaccionDetalle
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID
import app.chat.ui.ChatViewModel as ChatSender

/*
 * Pieces the chat screen (ChatComposablesKt) calls that were written from their calls: the input's
 * callback slots, the picture preview, the poll form, the reactions and forward sheets, the ledger
 * card's actions, and the sheet bodies' restart lambdas.
 */

/**
 * Runs a readable composable from the composer-passing form: a composable lambda is compiled to
 * invoke(Composer, Int), so it is called with the real composer.
 */
@Suppress("UNCHECKED_CAST")
fun drawComposable(composer: o2.r_2, content: @Composable () -> Unit) {
    (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer.delegate, 0)
}

// ---- ChatScreenCallbacks: the slots ChatInput calls, by the order the screen builds them in ----

/** Sends the typed text with the uuids of the members it mentions (slot 1). */
fun ChatScreenCallbacks.sendText(text: String, mentions: List<Miembro>) {
    onSend.invoke(text, mentions.mapNotNull { it.usuarioUuid })
}

/** Saves the new text of a message being edited (slot 2). */
fun ChatScreenCallbacks.editMessage(mensaje: Mensaje, text: String) {
    onSendEdit.invoke(mensaje, text)
}

/**
 * Hands a picture to the screen's shares sheet (slot 3), where it goes out with its caption; the
 * edited copy from the preview ([edited], a Uri) is the one sent when there is one.
 */
fun ChatScreenCallbacks.sendImage(uri: Uri, edited: Any?) {
    onPendingShares.invoke(listOf(edited as? Uri ?: uri))
}

/** Uploads a picked file (slot 4). */
fun ChatScreenCallbacks.sendDocument(uri: Uri) {
    onSendFile.invoke(uri)
}

/** Uploads a picked audio file, as a file (slot 4). */
fun ChatScreenCallbacks.sendAudio(uri: Uri) {
    onSendFile.invoke(uri)
}

/** Uploads a picked or recorded video, as a file (slot 4). */
fun ChatScreenCallbacks.sendVideo(uri: Uri) {
    onSendFile.invoke(uri)
}

/** Sends a recorded voice note of [durationMs] (slot 5; no wave form is measured here). */
fun ChatScreenCallbacks.sendVoice(file: File, durationMs: Long) {
    onVoiceNote.invoke(file, durationMs, emptyList<Int>())
}

/** Tells the others the user is typing while there is text (slot 9). */
fun ChatScreenCallbacks.onTyping(text: String) {
    onTypingChanged.invoke(text.isNotBlank())
}

/** Sends one of the user's own sticker files, given by its path (slot 10). */
fun ChatScreenCallbacks.sendSticker(path: String) {
    onSticker.invoke(File(path))
}

/** Sends a catalogue sticker, given by its id (slot 10). */
@Suppress("UNUSED_PARAMETER")
fun ChatScreenCallbacks.importSticker(context: Context, id: String) {
    onSticker.invoke(id)
}

/**
 * The attachment menu's cards (ActionMenuLambda) from the slots the screen fills: the contact sheet
 * (slot 7), the new-poll sheet (8), the transfer (12), the split (13), the money request (14) and the
 * bank account to be paid at (19); the money cards follow the finance flag (18).
 */
fun ChatScreenCallbacks.withMenuCards(): ChatScreenCallbacks = apply {
    onContact = onContactSheet
    onPoll = onPollSheet
    onSendMoney = onTransfer
    onSplitBill = onMembers
    onRequestMoney = onRequestMoneySheet
    onCollect = onAccountRequest
    moneyEnabled = financeEnabled
}

// ---- the picture preview ----

/**
 * Reads the picture at [uri] into [imagen] (and keeps it in [imagenOriginal] for undoing a crop),
 * scaled down to at most 2048 px on its longer side; a failure goes into [error].
 */
suspend fun cargarImagen(
    context: Context,
    uri: Uri,
    imagen: MutableState<Bitmap?>,
    imagenOriginal: MutableState<Bitmap?>,
    error: MutableState<String?>,
) {
    error.value = null
    val bitmap = withContext(Dispatchers.IO) {
        runCatching {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 2048) sample *= 2
            context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
            }
        }.getOrNull()
    }
    if (bitmap == null) {
        error.value = "No se pudo abrir la imagen"
    } else {
        imagen.value = bitmap
        imagenOriginal.value = bitmap
    }
}

/**
 * The picture preview before sending: the picture (pinch to zoom and drag), the crop choice
 * ("cuadrado" or "original"), and the send button, which writes what the crop frame shows to a file
 * and hands its Uri to [onSend].
 */
@Composable
fun ImagePreviewEditor(
    onDismiss: () -> Unit,
    imagen: MutableState<Bitmap?>,
    imagenOriginal: MutableState<Bitmap?>,
    error: MutableState<String?>,
    formaRecorte: MutableState<String>,
    recorteActivo: MutableState<Boolean>,
    escala: MutableFloatState,
    desplazamientoX: MutableFloatState,
    desplazamientoY: MutableFloatState,
    proporcion: MutableFloatState,
    comentario: MutableState<String>,
    scope: CoroutineScope,
    context: Context,
    onSend: (Uri) -> Unit,
    enviando: MutableState<Boolean>,
) {
    val anchoVista = remember { mutableIntStateOf(0) }
    Column(Modifier.fillMaxSize().background(Color.Black)) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onDismiss) { Text("Cancelar", color = Color.White) }
            Spacer(Modifier.weight(1f))
            TextButton(onClick = {
                imagen.value = imagenOriginal.value
                escala.floatValue = 1f
                desplazamientoX.floatValue = 0f
                desplazamientoY.floatValue = 0f
            }) { Text("Restablecer", color = Color.White) }
        }
        Box(
            Modifier.weight(1f).fillMaxWidth().clip(androidx.compose.ui.graphics.RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            val bitmap = imagen.value
            when {
                error.value != null -> Text(error.value.orEmpty(), color = Color.White)
                bitmap == null -> CircularProgressIndicator()
                else -> {
                    proporcion.floatValue = if (recorteActivo.value && formaRecorte.value == "cuadrado") 1f
                    else bitmap.width.toFloat() / bitmap.height.coerceAtLeast(1)
                    Image(
                        bitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(proporcion.floatValue)
                            .onSizeChanged { anchoVista.intValue = it.width }
                            .clip(androidx.compose.ui.graphics.RectangleShape)
                            .pointerInput(Unit) {
                                detectTransformGestures { _, pan, zoom, _ ->
                                    escala.floatValue = (escala.floatValue * zoom).coerceIn(1f, 5f)
                                    desplazamientoX.floatValue += pan.x
                                    desplazamientoY.floatValue += pan.y
                                }
                            }
                            .graphicsLayer(
                                scaleX = escala.floatValue,
                                scaleY = escala.floatValue,
                                translationX = desplazamientoX.floatValue,
                                translationY = desplazamientoY.floatValue,
                            ),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            FilterChip(
                selected = recorteActivo.value && formaRecorte.value == "cuadrado",
                onClick = { formaRecorte.value = "cuadrado"; recorteActivo.value = true },
                label = { Text("Cuadrado") },
            )
            FilterChip(
                selected = !recorteActivo.value,
                onClick = { recorteActivo.value = false },
                label = { Text("Original") },
            )
        }
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                comentario.value,
                { comentario.value = it },
                Modifier.weight(1f),
                placeholder = { Text("Agregar un comentario") },
                maxLines = 3,
            )
            Spacer(Modifier.width(8.dp))
            Button(
                enabled = imagen.value != null && !enviando.value,
                onClick = {
                    val bitmap = imagen.value ?: return@Button
                    enviando.value = true
                    scope.launch {
                        val file = withContext(Dispatchers.IO) {
                            val out = recortar(
                                bitmap, recorteActivo.value && formaRecorte.value == "cuadrado", escala.floatValue,
                                desplazamientoX.floatValue, desplazamientoY.floatValue, anchoVista.intValue,
                            )
                            File(context.cacheDir, UUID.randomUUID().toString() + ".jpg").also { f ->
                                f.outputStream().use { out.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                            }
                        }
                        enviando.value = false
                        onSend(Uri.fromFile(file))
                    }
                },
            ) { Text(if (enviando.value) "Enviando..." else "Enviar") }
        }
    }
}

/**
 * The part of [bitmap] that the frame shows: a square when [cuadrado], made smaller by [escala] and
 * moved by the drag ([dx], [dy], in pixels of a view [ancho] wide).
 */
private fun recortar(bitmap: Bitmap, cuadrado: Boolean, escala: Float, dx: Float = 0f, dy: Float = 0f, ancho: Int = 0): Bitmap {
    var w = bitmap.width
    var h = bitmap.height
    if (cuadrado) {
        w = minOf(w, h)
        h = w
    }
    val factor = if (ancho > 0) w.toFloat() / ancho / escala else 0f
    w = (w / escala).toInt().coerceAtLeast(1)
    h = (h / escala).toInt().coerceAtLeast(1)
    if (w == bitmap.width && h == bitmap.height) return bitmap
    val x = ((bitmap.width - w) / 2 - dx * factor).toInt().coerceIn(0, bitmap.width - w)
    val y = ((bitmap.height - h) / 2 - dy * factor).toInt().coerceIn(0, bitmap.height - h)
    return Bitmap.createBitmap(bitmap, x, y, w, h)
}

// ---- polls ----

/** The create-a-poll form: the question, its options (empty ones are left out) and two settings. */
@Composable
fun PollForm(
    pregunta: MutableState<String>,
    opciones: SnapshotStateList<String>,
    permitirMultiples: MutableState<Boolean>,
    noSePuedeCambiar: MutableState<Boolean>,
    enviar: () -> Unit,
    cancelar: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(pregunta.value, { pregunta.value = it }, Modifier.fillMaxWidth(), label = { Text("Pregunta") })
        opciones.forEachIndexed { index, opcion ->
            OutlinedTextField(
                opcion,
                { opciones[index] = it },
                Modifier.fillMaxWidth(),
                label = { Text("Opción ${index + 1}") },
                singleLine = true,
            )
        }
        // The server takes 2 to 12 options.
        if (opciones.size < 12) {
            TextButton(onClick = { opciones.add("") }) { Text("Agregar opción") }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Permitir varias respuestas", Modifier.weight(1f))
            Switch(permitirMultiples.value, { permitirMultiples.value = it })
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("No se puede cambiar el voto", Modifier.weight(1f))
            Switch(noSePuedeCambiar.value, { noSePuedeCambiar.value = it })
        }
        Button(
            onClick = enviar,
            enabled = pregunta.value.isNotBlank() && opciones.count { it.isNotBlank() } >= 2,
            modifier = Modifier.fillMaxWidth(),
        ) { Text("Crear encuesta") }
        TextButton(onClick = cancelar, modifier = Modifier.fillMaxWidth()) { Text("Cancelar") }
    }
}

// ---- reactions ----

/**
 * The reactions of a message: a chip per reaction (with its count) that filters the list, and
 * who reacted with what. Tapping one's own reaction takes it away.
 */
@Composable
fun ReactionList(
    reacciones: List<ReaccionDetalle>,
    chatSender: ChatSender,
    mensaje: Mensaje,
    onDone: () -> Unit,
    selected: MutableState<String?>,
    info: MutableState<InfoMensaje?>,
) {
    Column(Modifier.fillMaxWidth()) {
        if (info.value == null) {
            CircularProgressIndicator(Modifier.padding(24.dp).align(Alignment.CenterHorizontally))
            return@Column
        }
        if (reacciones.isEmpty()) {
            Text("Nadie ha reaccionado", Modifier.padding(24.dp), color = appColors().textSecondary)
            return@Column
        }
        val grupos = reacciones.groupBy { it.reaccion.orEmpty() }
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            FilterChip(selected.value == null, { selected.value = null }, label = { Text("Todas ${reacciones.size}") })
            grupos.forEach { (reaccion, lista) ->
                FilterChip(selected.value == reaccion, { selected.value = reaccion }, label = { Text("$reaccion ${lista.size}") })
            }
        }
        val visibles = selected.value?.let { grupos[it] } ?: reacciones
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 420.dp)) {
            items(visibles) { r ->
                val mia = r.soyYo == true
                Row(
                    Modifier.fillMaxWidth()
                        .clickable(enabled = mia) {
                            chatSender.react(mensaje, null)
                            onDone()
                        }
                        .padding(horizontal = 24.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(if (mia) "Usted" else r.nombreMostrar.orEmpty(), fontWeight = FontWeight.Medium)
                        if (mia) {
                            Text("Toque para quitarla", color = appColors().textSecondary, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                    Text(r.reaccion.orEmpty(), style = MaterialTheme.typography.titleLarge)
                }
            }
        }
    }
}

// ---- forwarding ----

/** The titles of the chats [loadForwardTargets] loaded, by chat uuid. */
val forwardTargetTitles = mutableStateMapOf<String, String>()

/** Loads the user's chats (their uuids into [chats], their titles into [forwardTargetTitles]). */
suspend fun loadForwardTargets(chats: SnapshotStateList<String>) {
    val lista = runCatching { CoroutineRunner.execute { api -> api.chats() } }.getOrNull()?.data.orEmpty()
    val uuids = lista.mapNotNull { chat ->
        val uuid = chat.chatUuid ?: return@mapNotNull null
        forwardTargetTitles[uuid] = chat.titulo.orEmpty()
        uuid
    }
    chats.clear()
    chats.addAll(uuids)
}

/** A one-line preview of [mensaje], as the forward sheet shows it. */
fun messagePreview(mensaje: Mensaje): String = when (mensaje.tipo) {
    "texto", null -> mensaje.contenido.orEmpty().replace('\n', ' ').take(80)
    "imagen" -> "Foto"
    "video" -> "Video"
    "audio" -> "Nota de voz"
    "documento" -> mensaje.archivoNombre ?: "Documento"
    "sticker" -> "Sticker"
    "encuesta" -> "Encuesta"
    "contacto" -> "Contacto"
    else -> mensaje.contenido.orEmpty().take(80)
}

/**
 * The forward sheet's list: a search box ([query]), the chats ([chats]) with a check each (the
 * checked ones in [targets]), and the button that forwards [mensaje] to them.
 */
@Composable
fun ForwardList(
    targets: SnapshotStateList<String>,
    chatSender: ChatSender,
    mensaje: Mensaje,
    onDone: () -> Unit,
    query: MutableState<String>,
    chats: SnapshotStateList<String>,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth(), placeholder = { Text("Buscar chat") }, singleLine = true)
        val visibles = chats.filter {
            ChatStoreNormalize.matches(forwardTargetTitles[it].orEmpty(), query.value)
        }
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 420.dp)) {
            items(visibles) { uuid ->
                val marcado = uuid in targets
                Row(
                    Modifier.fillMaxWidth()
                        .clickable { if (marcado) targets.remove(uuid) else targets.add(uuid) }
                        .padding(vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(marcado, { if (marcado) targets.remove(uuid) else targets.add(uuid) })
                    Text(forwardTargetTitles[uuid].orEmpty().ifBlank { "Chat" }, Modifier.weight(1f))
                }
            }
        }
        Button(
            onClick = {
                chatSender.reenviar(mensaje, targets.toList())
                onDone()
            },
            enabled = targets.isNotEmpty(),
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        ) { Text(if (targets.size > 1) "Reenviar a ${targets.size} chats" else "Reenviar") }
    }
}

/** The chat list's accent- and case-blind search. */
private object ChatStoreNormalize {
    fun matches(title: String, query: String): Boolean =
        query.isBlank() || app.support2.ChatStore.normalizeText(title).contains(app.support2.ChatStore.normalizeText(query.trim()))
}

// ---- the ledger card ----

/** What a ledger card in the chat can do: name the other person, open the ledger, answer an entry. */
interface AccionesChat {
    fun nombreOtro(): String
    fun abrirCuaderno()
    fun confirmarCuaderno(mensaje: Mensaje)
    fun rechazarCuaderno(mensaje: Mensaje)
}

/** The object under [clave] in the message's metadata (for example "cuaderno"); null when absent. */
fun Mensaje.datosExtra(clave: String): JsonObject? = metaObject(clave)

/** The text of the field [clave]; null when absent. */
fun JsonObject.campo(clave: String): String? = metaStr(clave)

/** The colour of a due date. */
val ThemeColors.plazo: Color get() = warning

/** The chip button of the chat's cards (chipButton) in its readable form. */
@Composable
fun showActionButton(text: String, icon: ImageVector, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    chipButton(text, n3.f_2(icon), selected, a3.q_2.of(modifier), onClick, o2.r_2.wrap(currentComposer), 0, 0)
}

// ---- sheet bodies and restart lambdas ----

/**
 * The body of the "Ya pagué" sheet (AvisarPagoContenido) with the values ConfirmPaidDialog holds.
 */
class CuadernoContent(
    @JvmField val puedeDescontar: Boolean,
    @JvmField val onAvisar: Function3<*, *, *, *>,
    @JvmField val onCerrar: () -> Unit,
    @JvmField val monto: MutableState<String>,
    @JvmField val descontar: MutableState<Boolean>,
    @JvmField val nombre: String,
    @JvmField val error: MutableState<Any?>,
    @JvmField val enviando: MutableState<Boolean>,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        drawComposable(composer as o2.r_2) {
            AvisarPagoContenido(
                puedeDescontar, onAvisar as (String, Boolean, (String?) -> Unit) -> Unit, onCerrar, monto, descontar, nombre,
                error as MutableState<String?>, enviando,
            )
        }
        return Unit
    }
}

/** Kind 1: the restart of showPollVotes, with the arguments it was called with. */
class MessageSheetRestart(
    @JvmField val mensaje: Mensaje,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        showPollVotes(mensaje, onDismiss, composer as o2.r_2, o2.y_2.G(this.changed or 1))
        return Unit
    }
}
