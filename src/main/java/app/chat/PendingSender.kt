/*
 * Sends queued messages one at a time under a shared mutex. Each message is marked sending and
 * sent, then removed from disk, the database and memory, and finally saved and announced as a sent
 * message. Transient API failures put the message back to pending and end the run, while any other
 * failure marks it as an error.
 */
package app.chat

import com.galbelia.app.datos.ErrorApi
import java.io.File
import app.support2.ChatStore as DbHelper
import app.support2.toModel
import kotlinx.coroutines.sync.withLock

class PendingSender {

    suspend fun run() {
        // Returns at once if another run holds the lock, so a second trigger does not wait.
        if (ArchivosState.mutex.isLocked) return
        ArchivosState.mutex.withLock {
            while (true) {
                // Items in the error or sending state are skipped, so the loop ends once no
                // pending item is left.
                val m = ArchivosState.pending.value.firstOrNull { it.estado == "pendiente" } ?: break
                ArchivosState.update(m.id) { copy(estado = "enviando") }
                try {
                    val sent = ArchivosState.send(m)
                    if (m.archivo != null && m.borrarArchivo) File(m.archivo).delete()
                    // The stored row is deleted only when an encryption key is set; otherwise
                    // database stays null and no row is deleted.
                    val database = if (Encryption.key != null) {
                        runCatching { DbHelper.openHelper?.writableDatabase }.getOrNull()
                    } else {
                        null
                    }
                    database?.delete("pendientes", "id = ?", arrayOf(m.id))
                    ArchivosState.pending.value = ArchivosState.pending.value.filter { it.id != m.id }
                    ArchivosState.pendingMap.value = ArchivosState.pendingMap.value - m.id
                    // Guarda el mensaje enviado y emite el evento.
                    DbHelper.saveMessages(m.chat, sent.toModel())
                    AppState.events.tryEmit(SentMessage(m.chat, m.id, sent))
                } catch (e: ErrorApi) {
                    // No connection, any 5xx status or 429 counts as transient: for example, a 503
                    // sets the message back to pending and stops the run.
                    if (e.sinConexion || e.estado >= 500 || e.estado == 429) {
                        ArchivosState.update(m.id) { copy(estado = "pendiente") }
                        return
                    }
                    ArchivosState.update(m.id) { copy(estado = "error", error = e.message) }
                } catch (e: Exception) {
                    ArchivosState.update(m.id) { copy(estado = "error", error = e.message) }
                }
            }
        }
    }
}
