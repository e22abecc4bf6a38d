package app.chat.ui

import actions.NewMessagesTask
import app.actions.SuspendTask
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
        viewModelScope.launch(block = ChatDetailLoader(0, null, this))
        viewModelScope.launch(block = ChatDetailLoader(1, null, this))
        viewModelScope.launch(block = ChatDetailLoader(2, null, this))
        viewModelScope.launch(block = ChatDetailLoader(3, null, this))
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
            return Red.gson.c(xc.h_2::class.java, jSONObject.toString())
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
        viewModelScope.launch(block = SuspendTask(block, this, null))
    }

    fun setFilter(str: String) {
        state.value = state.value.copy(filtro = str)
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
                    accountsJob = viewModelScope.launch(block = AccountChatLoader(mensajeId, this, null))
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
        launchInScope(DeleteMessageTask(paraTodos, this, mensaje, null, 2))
    }

    fun enqueueMessage(
        tipo: String?,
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
            uuid, chatId, tipo, texto, nombreArchivo, datos, absolutePath, respuestaA, extra, duracion,
            currentTimeMillis, "pendiente", null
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
                4000000000000000000L + pendiente.creadoEn,
                "local-" + pendiente.id,
                pendiente.chatId,
                pendiente.tipo,
                pendiente.texto,
                respuestaA = pendiente.respuestaA,
                duracion = pendiente.duracion,
                nombreArchivo = pendiente.nombreArchivo,
                datos = pendiente.datos,
                esMio = true,
                fecha = Instant.ofEpochMilli(pendiente.creadoEn).toString(),
                extra = pendiente.extra,
                localId = pendiente.id,
                estadoLocal = pendiente.estado,
                errorLocal = pendiente.error,
                rutaLocal = pendiente.rutaArchivo,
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
        listenJob = viewModelScope.launch(block = ChatDetailLoader(4, null, this))
        fetchJob = viewModelScope.launch(block = ChatFetchTask(12, null, this))
    }
}
