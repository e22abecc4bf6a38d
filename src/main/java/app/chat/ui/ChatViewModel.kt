package app.chat.ui

import actions.NewMessagesTask
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Red
import app.chat.AppState
import app.chat.ArchivosState
import app.chat.CipherUtil
import app.chat.PendingMessage
import app.chat.RemoteConfig
import app.support2.ChatStore
import java.io.File
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray
import org.json.JSONObject
import app.ui.screens.SortComparator
import app.chat.ui.EstadoConversacion as ConversationState
import android.content.Context
import android.net.Uri
import app.chat.AppHelpers
import app.support2.CoroutineRunner
import com.galbelia.app.datos.Contacto

class ChatViewModel(val chatId: String) : ViewModel() {

    var listenJob: Job? = null
    var fetchJob: Job? = null
    var lastTimestamp: Long = 0L
    var accountsJob: Job? = null

    val state = MutableStateFlow(
        ConversationState(null, emptyList(), true, true, null, emptyList(), null, null, null, emptyMap())
    )

    val mutex = Mutex()

    var messages: List<Mensaje> = emptyList()

    val knownUuids = LinkedHashSet<String>()

    init {
        viewModelScope.launch(block = ChatDetailLoader2(0, null, this))
        viewModelScope.launch(block = ChatDetailLoader2(1, null, this))
        viewModelScope.launch(block = ChatDetailLoader2(2, null, this))
        viewModelScope.launch(block = ChatDetailLoader2(3, null, this))
    }

    companion object {
        @JvmStatic
        fun addMessage(chatViewModel: ChatViewModel, mensaje: Mensaje) {
            // The merged list replaces `messages` before pending entries are rebuilt and observers
            // are notified.
            chatViewModel.messages = mergeMessages(chatViewModel.messages, listOf(mensaje), false)
            chatViewModel.refreshPending(null)
            chatViewModel.notifyNewMessages(listOf(mensaje))
        }

        @JvmStatic
        fun buildPayload(vararg pairs: Pair<String, Any?>): xc.h_2? {
            val jSONObject = JSONObject()
            for (pair in pairs) {
                val first = pair.first
                var second = pair.second
                if (second != null) {
                    if (second is List<*>) {
                        second = JSONArray(second)
                    }
                    jSONObject.put(first, second)
                }
            }
            if (jSONObject.length() == 0) {
                return null
            }
            return Red.gson.fromJson(jSONObject.toString(), xc.h_2::class.java)
        }

        @JvmStatic
        fun mergeMessages(current: List<Mensaje>, incoming: List<Mensaje>, replaceRange: Boolean): List<Mensaje> {
            val byUuid = LinkedHashMap<String?, Mensaje>()
            for (mensaje in current) {
                byUuid[mensaje.uuid] = mensaje
            }
            for (mensaje in incoming) {
                byUuid[mensaje.uuid] = mensaje
            }
            var merged: List<Mensaje> = byUuid.values.toList()
            if (replaceRange && incoming.isNotEmpty()) {
                // Known messages from the incoming id range that the incoming list no longer has are dropped.
                val minId = incoming.minOf { it.id ?: 0L }
                val incomingUuids = incoming.mapNotNull { it.uuid }.toSet()
                merged = merged.filter { (it.id ?: 0L) < minId || incomingUuids.contains(it.uuid) }
            }
            return merged.sortedWith(SortComparator(3))
        }
    }

    override fun onCleared() {
        // Only clears the active chat if it is still this one, so a chat opened since then stays
        // active.
        if (AppState.activeChatId == chatId) {
            AppState.activeChatId = null
        }
    }

    fun launchInScope(block: suspend () -> Unit) {
        runAction(block)
    }

    fun setFilter(str: String) {
        state.value = state.value.copy(aviso = str)
    }

    fun watchAccounts(mensajeId: Long) {
        val detalle = state.value.detalle
        if (detalle != null) {
            val chat = detalle.chat
            // Skipped for group chats, when the remote flag is off, or before details have loaded.
            if (chat != null && chat.tipo != "grupo") {
                if (RemoteConfig.isEnabled("app.cuentas_en_chat")) {
                    // Only the latest request keeps loading; the previous loader is cancelled.
                    accountsJob?.cancel(null)
                    accountsJob = viewModelScope.launch { AccountChatLoader(mensajeId, this@ChatViewModel).load(this) }
                }
            }
        }
    }

    fun deleteMessage(mensaje: Mensaje, paraTodos: Boolean) {
        val localId = mensaje.localId
        if (localId != null) {
            // Messages not yet sent only exist in the local pending queue.
            val pendiente = ArchivosState.pendientes.value.firstOrNull { it.id == localId } ?: return
            val rutaArchivo = pendiente.rutaArchivo
            if (rutaArchivo != null) {
                File(rutaArchivo).delete()
            }
            // The stored row is only deleted when a key is set. A failure to open the database
            // leaves it in place, but the queue entry is still dropped.
            val database: SQLiteDatabase? = if (CipherUtil.key != null) {
                runCatching { ChatStore.helper?.writableDatabase }.getOrNull()
            } else {
                null
            }
            database?.delete("pendientes", "id = ?", arrayOf(localId))
            ArchivosState.pendientes.value = ArchivosState.pendientes.value.filter { it.id != localId }
            return
        }
        launchInScope { removeMessage(this, mensaje, paraTodos) }
    }

    fun enqueueMessage(
        tipo: String,
        texto: String?,
        nombreArchivo: String?,
        datos: xc.h_2?,
        file: File? = null,
        respuestaA: String? = null,
        extra: String? = null,
        duracion: Int? = null,
    ) {
        val uuid = UUID.randomUUID().toString()
        val absolutePath = file?.absolutePath
        val currentTimeMillis = System.currentTimeMillis()
        val chatId = this.chatId
        val message = PendingMessage(
            id = uuid, chat = chatId, tipo = tipo, contenido = texto, nombre = nombreArchivo, metadatos = datos,
            archivo = absolutePath, respuestaA = respuestaA, mime = extra, duracionSeg = duracion,
            creado = currentTimeMillis, estado = "pendiente", error = null
        )
        // The message is stored before it joins the in-memory queue and processing starts.
        val json = Red.gson.toJson(message)
        ChatStore.savePending(uuid, chatId, json)
        ArchivosState.pendientes.value = ArchivosState.pendientes.value + message
        ArchivosState.process()
    }

    fun notifyNewMessages(mensajes: List<Mensaje>) {
        viewModelScope.launch(Dispatchers.IO, block = NewMessagesTask(this, mensajes, null, 1))
    }

    fun refreshPending(cargando: Boolean?) {
        val chatId = this.chatId
        val pendientes = ArchivosState.pendientes.value.filter { it.chatId == chatId }
        // Pending messages are shown as local entries with a large id offset.
        val locales = pendientes.map { pendiente ->
            Mensaje(
                4000000000000000000L + pendiente.creado,
                "local-" + pendiente.id,
                pendiente.chatId,
                pendiente.tipo,
                pendiente.contenido,
                respuestaAUuid = pendiente.respuestaA,
                archivoDuracion = pendiente.duracionSeg,
                archivoNombre = pendiente.nombre,
                metadatos = pendiente.metadatos,
                esMio = true,
                creadoEn = Instant.ofEpochMilli(pendiente.creado).toString(),
                archivoMime = pendiente.mime,
                localId = pendiente.id,
                localEstado = pendiente.estado,
                localError = pendiente.error,
                localArchivo = pendiente.rutaArchivo,
            )
        }
        // Example: creadoEn 1_700_000_000_000 gives local id 4_000_001_700_000_000_000. A null
        // `cargando` keeps the previous flag.
        val aggregated = (locales + messages).sortedWith(SortComparator(4))
        state.value = state.value.copy(
            mensajes = aggregated,
            cargando = cargando ?: state.value.cargando,
        )
    }

    fun refresh() {
        viewModelScope.launch(block = MessagePageLoader(this, null))
    }

    fun setListening(listening: Boolean) {
        // Both jobs are cancelled on every call, so true restarts them and false only stops them.
        AppState.activeChatId = if (listening) chatId else null
        listenJob?.cancel(null)
        fetchJob?.cancel(null)
        if (!listening) {
            return
        }
        listenJob = viewModelScope.launch(block = ChatDetailLoader2(4, null, this))
        fetchJob = viewModelScope.launch { ChatFetchTask(this@ChatViewModel).watchEscribiendo() }
    }

    /** The screen's state, as the chat screen and its helpers read and update it. */
    val uiState: MutableStateFlow<ConversationState> get() = state

    private var lastTypingAt = 0L

    fun clearError() {
        state.value = state.value.copy(error = null)
    }

    fun clearInfo() {
        state.value = state.value.copy(aviso = null)
    }

    /** Shows [text] as a passing notice on the chat screen. */
    fun showMessage(text: String) {
        state.value = state.value.copy(aviso = text)
    }

    fun showNotice(text: String) = showMessage(text)

    fun showError(text: String) {
        state.value = state.value.copy(error = text)
    }

    /** Runs [block] in the view model's scope; a failure is shown as the screen's error. */
    private fun runAction(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                showError(CoroutineRunner.errorMessage(e))
            }
        }
    }

    /** Stops following the chat when its screen goes away. */
    fun stopRefreshing() = setListening(false)

    /** The list is reversed, so a high first index means the oldest loaded messages are near. */
    fun onFirstVisibleItem(index: Int) {
        if (index >= state.value.mensajes.size - 10) loadOlder()
    }

    /** Loads the page of messages before the oldest one held, while the server has more. */
    fun loadOlder() {
        val current = state.value
        if (current.cargando || !current.hayMas) return
        val oldest = messages.mapNotNull { it.id }.minOrNull() ?: return
        state.value = current.copy(cargando = true)
        viewModelScope.launch {
            try {
                val pagina = CoroutineRunner.callApi { api -> api.mensajes(chatId, oldest, 50) }
                messages = mergeMessages(messages, pagina.data ?: emptyList(), false)
                state.value = state.value.copy(hayMas = pagina.cursor != null)
                refreshPending(false)
            } catch (e: Exception) {
                state.value = state.value.copy(cargando = false, error = CoroutineRunner.errorMessage(e))
            }
        }
    }

    fun sendText(text: String) = enqueueMessage("texto", text, null, null)

    /** Sends [text] with its mentions, as an answer to [reply] when there is one. */
    fun send(text: String, menciones: List<String>, reply: Mensaje?) {
        val datos = buildPayload("menciones" to menciones.ifEmpty { null })
        enqueueMessage("texto", text, null, datos, respuestaA = reply?.uuid)
    }

    fun sendVoice(file: File, durationMs: Long, ondas: List<Int>, reply: Mensaje?) {
        val segundos = (durationMs / 1000).toInt().coerceAtLeast(1)
        enqueueMessage("audio", null, file.name, buildPayload("ondas" to ondas), file, reply?.uuid, duracion = segundos)
    }

    /** Copies the picked document into the cache and queues it for upload. */
    fun sendFile(context: Context, uri: Uri) = runAction {
        val nombre = AppHelpers.getDisplayName(context, uri)
        val file = File(context.cacheDir, UUID.randomUUID().toString() + "-" + nombre)
        kotlinx.coroutines.withContext(Dispatchers.IO) {
            context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        enqueueMessage("documento", null, nombre, null, file)
    }

    fun shareContact(contacto: Contacto) {
        val datos = buildPayload(
            "contacto" to JSONObject()
                .put("usuario_uuid", contacto.usuarioUuid)
                .put("torokey", contacto.torokey)
                .put("nombre", contacto.nombreMostrar)
        )
        enqueueMessage("contacto", null, null, datos)
    }

    fun edit(original: Mensaje, text: String) = runAction {
        val uuid = original.uuid ?: return@runAction
        addMessage(this, CoroutineRunner.callApi { api -> api.editarMensaje(uuid, mapOf("contenido" to text)) })
    }

    /** Deletes [mensaje] for this user only. */
    fun delete(mensaje: Mensaje) = deleteMessage(mensaje, false)

    /** Sets [reaccion] on [mensaje]; by default a heart, or takes the heart away if it is there. */
    fun react(mensaje: Mensaje, reaccion: String? = if (mensaje.miReaccion == "\u2764\ufe0f") null else "\u2764\ufe0f") = runAction {
        val uuid = mensaje.uuid ?: return@runAction
        addMessage(this, CoroutineRunner.callApi { api -> api.reaccionar(uuid, mapOf("reaccion" to reaccion)) })
    }

    /** Tells the server the chat is read up to [mensaje]; a failure is not shown. */
    fun markRead(mensaje: Mensaje) {
        val id = mensaje.id ?: return
        viewModelScope.launch {
            runCatching { CoroutineRunner.callApi { api -> api.leerChat(chatId, mapOf("hasta_id" to id)) } }
        }
    }

    /** Reports typing at most every 3 seconds. */
    fun setTyping(typing: Boolean) {
        val now = System.currentTimeMillis()
        if (!typing || now - lastTypingAt < 3000) return
        lastTypingAt = now
        viewModelScope.launch { runCatching { CoroutineRunner.callApi { api -> api.escribiendo(chatId) } } }
    }

    /** Leaves the group chat. */
    fun leave() = runAction {
        CoroutineRunner.callApi { api -> api.retirarMiembro(chatId, "me") }
    }

    /** Reports the other person of the chat, blocking them too when [bloquear]. */
    fun report(motivo: String, descripcion: String?, bloquear: Boolean) = runAction {
        val body = mapOf(
            "usuario_uuid" to state.value.detalle?.chat?.otroUuid,
            "chat_uuid" to chatId,
            "motivo" to motivo,
            "descripcion" to descripcion,
            "bloquear" to bloquear,
        )
        CoroutineRunner.callApi { api -> api.denunciar(body) }
        showMessage("Gracias. Revisaremos la denuncia.")
    }

    /**
     * Sends a sticker: one of the catalogue (a [Sticker] or its id) goes as its id, a drawn one (a
     * webp file, or a picked image copied into the cache) is uploaded.
     */
    fun sendSticker(context: Context, sticker: Any?) {
        when (sticker) {
            is Sticker -> enqueueMessage("sticker", null, null, buildPayload("sticker" to sticker.id))
            is String -> enqueueMessage("sticker", null, null, buildPayload("sticker" to sticker))
            is File -> enqueueMessage("sticker", null, "sticker.webp", null, sticker, extra = "image/webp")
            is Uri -> runAction {
                val file = File(context.cacheDir, UUID.randomUUID().toString() + ".webp")
                kotlinx.coroutines.withContext(Dispatchers.IO) {
                    context.contentResolver.openInputStream(sticker)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                }
                enqueueMessage("sticker", null, "sticker.webp", null, file, extra = "image/webp")
            }
        }
    }

    /** Sends a GIF file as an animated image, marked "gif" as the media uploader marks them. */
    fun sendGif(gif: Any?) {
        val file = gif as? File ?: return
        enqueueMessage("imagen", null, "animacion.gif", buildPayload("gif" to true), file, extra = "image/gif")
    }

    /** Accepts ([accept]) or rejects the protected payment [operation]; the chat then reloads. */
    fun confirmOperation(operation: app.chat.dialogs.ChatOperation, accept: Boolean) = runAction {
        CoroutineRunner.callApi { api ->
            if (accept) api.aceptarPago(operation.uuid) else api.cancelarPago(operation.uuid, emptyMap())
        }
        refresh()
    }

    /** Who got and read the message [uuid], and who reacted to it; null for a message without uuid. */
    suspend fun getMessageInfo(uuid: String?): com.galbelia.app.datos.InfoMensaje? =
        uuid?.let { CoroutineRunner.callApi { api -> api.infoMensaje(it) } }

    /** Offers the attachment of [mensaje] to other apps. */
    suspend fun share(context: Context, mensaje: Mensaje) = shareMedia(context, mensaje)

    // --- Added for the chat screen (ChatComposables.kt) ---------------------------------------

    /**
     * Sends the bank account the chat's account dialog filled in as a message of the chat: its text
     * names the account, and its data carry the fields under "cuenta".
     */
    fun saveAccount(draft: AccountDraft) {
        val texto = listOfNotNull(draft.bank, draft.type, draft.number, draft.holder)
            .filter { it.isNotBlank() }.joinToString(" · ")
        val datos = buildPayload(
            "cuenta" to JSONObject()
                .put("tipo", draft.type)
                .put("banco", draft.bank)
                .put("numero", draft.number)
                .put("titular", draft.holder)
        )
        enqueueMessage("texto", texto, null, datos)
    }

    /**
     * Tells the server the charge [mensaje] was paid outside the app (messages/{uuid}/paid): the
     * amount paid [monto] and whether to take it off the ledger account ([descontar]). [done] gets
     * null when it went through, or the failure's text.
     */
    @Suppress("UNCHECKED_CAST")
    fun pay(mensaje: Mensaje, monto: Any?, descontar: Any?, done: Any?) {
        val uuid = mensaje.uuid ?: return
        val listo = done as? (String?) -> Unit
        viewModelScope.launch {
            try {
                val respuesta = CoroutineRunner.callApi { api ->
                    api.cobroPague(uuid, mapOf("monto" to monto as String?, "descontar" to (descontar == true)))
                }
                respuesta.mensaje?.let { addMessage(this@ChatViewModel, it) }
                listo?.invoke(null)
            } catch (e: Exception) {
                listo?.invoke(CoroutineRunner.errorMessage(e))
            }
        }
    }

    /** A voice note given up: the next keystroke reports typing again at once. */
    fun cancelRecording() {
        lastTypingAt = 0L
    }

    /**
     * Sends the shared [uris] (images, videos or files), each copied into the cache and queued for
     * upload; [caption] goes with the first, [verUnaVez] marks them to be seen once, [reply] is
     * the message they answer.
     */
    fun sendShared(context: Context, uris: List<Uri>, caption: String?, verUnaVez: Boolean, reply: Mensaje?) = runAction {
        uris.forEachIndexed { index, uri ->
            val nombre = AppHelpers.getDisplayName(context, uri)
            // A file of the app's own (the photo editor's) has no provider to say its type: its name does.
            val mime = context.contentResolver.getType(uri) ?: java.net.URLConnection.guessContentTypeFromName(nombre)
            val file = File(context.cacheDir, UUID.randomUUID().toString() + "-" + nombre)
            kotlinx.coroutines.withContext(Dispatchers.IO) {
                context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            }
            val tipo = when {
                mime?.startsWith("image/") == true -> "imagen"
                mime?.startsWith("video/") == true -> "video"
                else -> "documento"
            }
            val texto = if (index == 0) caption?.takeIf { it.isNotBlank() } else null
            val datos = if (verUnaVez) buildPayload("ver_una_vez" to true) else null
            enqueueMessage(tipo, texto, nombre, datos, file, reply?.uuid, mime)
        }
    }

    // ---- polls and forwarding (the chat screen's poll form and forward sheet) ----

    /**
     * Sends a poll: the question and its options as the message's content (as the poll bubble
     * reads them), and the options and settings as its metadata (as the server checks them).
     */
    fun crearEncuesta(pregunta: String, opciones: List<String>, multiples: Boolean, fija: Boolean) {
        val contenido = JSONObject().put("pregunta", pregunta).put("opciones", JSONArray(opciones)).toString()
        val datos = buildPayload("opciones" to opciones, "multiple" to multiples, "fija" to fija)
        enqueueMessage("encuesta", contenido, null, datos)
    }

    /** Forwards [mensaje] to each chat of [chatUuids]; the first failure is shown as the error. */
    fun reenviar(mensaje: Mensaje, chatUuids: List<String>) = runAction {
        val uuid = mensaje.uuid ?: return@runAction
        for (chat in chatUuids) {
            CoroutineRunner.callApi { api -> api.reenviar(uuid, mapOf("chat_uuid" to chat)) }
        }
        showMessage(if (chatUuids.size == 1) "Mensaje reenviado" else "Mensaje reenviado a ${chatUuids.size} chats")
    }
}
