/*
 * Keeps an encrypted, per-account SQLite cache of chat lists, messages, pending sends and chat
 * titles, along with helpers for the send icon, search text, cached attachment downloads and paged
 * media loading. Each database method first resolves the current account and then the database. If
 * either is missing, the method quietly returns null or does nothing, so callers must cope with
 * absent data. Payloads pass through CipherUtil: JSON is encrypted before every insert and
 * decrypted after reads.
 */
package app.support2

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.webkit.MimeTypeMap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import app.chat.AppException
import app.chat.AppState
import app.chat.ChatDbHelper
import app.chat.CipherUtil
import com.google.gson.reflect.TypeToken
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Red
import okhttp3.Request
import org.json.JSONObject
import java.io.File
import java.text.Normalizer
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern

object ChatStore {

    /**
     * Filled on the first sendIcon call and returned unchanged by every later call.
     */
    var sendIconCache: ImageVector? = null
    var placeholderIcon: ImageVector? = null
    /**
     * Must be assigned before getDatabase can return anything; openHelper and helper read this
     * same field.
     */
    var dbHelper: ChatDbHelper? = null
    val openHelper: ChatDbHelper? get() = dbHelper
    val helper: ChatDbHelper? get() = dbHelper

    fun loadChats(archived: Boolean): List<DbChatArchivos>? {
        val account = getAccount() ?: return null
        val database = getDatabase() ?: return null

        return database.rawQuery(
            "SELECT datos FROM chats WHERE cuenta = ? AND archivados = ?",
            arrayOf(account, if (archived) "1" else "0")
        ).use { cursor ->
            if (!cursor.moveToFirst()) return null
            // Because use is inline, this return leaves loadChats itself.
            val json = CipherUtil.decrypt(cursor.getString(0)) ?: return null
            runCatching<List<DbChatArchivos>> {
                Red.gson.fromJson(
                    json, object : TypeToken<List<DbChatArchivos>>() {}.type
                )
            }.getOrNull()
        }
    }

    fun getAccount(): String? = AppState.session.accountId()

    // The database stays closed while no encryption key is available
    fun getDatabase(): SQLiteDatabase? {
        if (CipherUtil.key == null) return null
        // A helper that throws while opening also yields null here instead of an exception.
        return runCatching { dbHelper?.writableDatabase }.getOrNull()
    }

    fun sendIcon(): ImageVector {
        sendIconCache?.let { return it }
        val builder = ImageVector.Builder(
            name = "AutoMirrored.Filled.Send",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true
        )
        // The path draws the arrow outline.
        val nodes = ArrayList<PathNode>(32)
        nodes.add(PathNode.MoveTo(2.01f, 21f))
        nodes.add(PathNode.LineTo(23f, 12f))
        nodes.add(PathNode.LineTo(2.01f, 3f))
        nodes.add(PathNode.LineTo(2f, 10f))
        // The relative steps go from (2,10) to (17,12) and back to (2,14), forming the notch at
        // the arrow's tail.
        nodes.add(PathNode.RelativeLineTo(15f, 2f))
        nodes.add(PathNode.RelativeLineTo(-15f, 2f))
        nodes.add(PathNode.Close)
        builder.addPath(nodes, pathFillType = DefaultFillType, fill = SolidColor(Color.Black))
        return builder.build().also { sendIconCache = it }
    }

    fun saveMessages(chatId: String, messages: List<Mensaje>) {
        val account = getAccount() ?: return
        val database = getDatabase() ?: return
        // An empty list returns before a transaction is opened, so no trim runs.
        if (messages.isEmpty()) return

        database.beginTransaction()
        try {
            messages.forEach { message ->
                val uuid = message.uuid ?: return@forEach
                val json = CipherUtil.encrypt(Red.gson.toJson(message)) ?: return@forEach
                val values = ContentValues().apply {
                    put("cuenta", account)
                    put("chat", chatId)
                    put("uuid", uuid)
                    // A null id is stored as 0, so such rows rank lowest in the trim below.
                    put("id", message.id ?: 0L)
                    put("datos", json)
                }
                // A row that clashes on a unique constraint is replaced, so saving the same
                // message again updates it.
                database.insertWithOnConflict("mensajes", null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }

            // Keep only the newest 600 messages of the chat
            database.execSQL(
                "DELETE FROM mensajes WHERE cuenta = ? AND chat = ? AND id NOT IN (SELECT id FROM mensajes WHERE cuenta = ? AND chat = ? ORDER BY id DESC LIMIT 600)",
                arrayOf(account, chatId, account, chatId)
            )
            // Unless this is reached, endTransaction rolls back both the inserts and the trim. For
            // example, with ids 1..650 stored, the trim deletes rows 1..50.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun savePending(uuid: String, chatId: String, json: String) {
        val account = getAccount() ?: return
        val encrypted = CipherUtil.encrypt(json) ?: return
        val db      = getDatabase() ?: return
        val values = ContentValues().apply {
            put("id", uuid)
            put("cuenta", account)
            put("chat", chatId)
            put("datos", encrypted)
            // Replacing an existing pending entry also resets its creation time in milliseconds.
            put("creado", System.currentTimeMillis())
        }
        db.insertWithOnConflict("pendientes", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** Olvida de la caché los mensajes de la cuenta con id menor que [id]. */
    fun purgeMessagesBefore(id: Long) {
        val account = getAccount() ?: return
        val database = getDatabase() ?: return
        // Rows stored with id 0 are removed whenever the given id is positive.
        database.delete("mensajes", "cuenta = ? AND id < ?", arrayOf(account, id.toString()))
    }

    fun normalizeText(value: String): String {
        val normalized = Normalizer.normalize(value.lowercase(Locale.ROOT), Normalizer.Form.NFD)
        // Example: "Árbol " becomes "árbol ", NFD splits á into a plus a combining accent, the Mn
        // pattern strips that accent, and trim gives "arbol".
        return Pattern.compile("\\p{Mn}+").matcher(normalized).replaceAll("").trim()
    }

    fun buildSearchText(message: Mensaje): String? {
        // This is the link title at metadatos.enlace.titulo. A non-object root, a missing key or a
        // non-string value gives null.
        val preview = message.metadatos?.takeIf { it.isJsonObject }?.asJsonObject
            ?.let { root -> runCatching { root.getAsJsonObject("enlace")?.get("titulo")?.asString }.getOrNull() }

        // For polls the content is JSON, so only its pregunta field is indexed, not the raw text.
        val text = message.contenido?.takeIf { message.tipo != "encuesta" }
        val question = message.takeIf { it.tipo == "encuesta" }
            ?.run { runCatching { JSONObject(contenido.orEmpty()).optString("pregunta") }.getOrNull() }

        // Example: text "hola" with link title "Docs" gives "hola Docs". If nothing is blank-free,
        // the result is null.
        return listOfNotNull(text, preview, question)
            .joinToString(" ")
            .takeIf { it.isNotBlank() }
    }

    fun loadTitle(chatId: String): String? {
        val account = getAccount() ?: return null
        val database = getDatabase() ?: return null
        return database.rawQuery(
            "SELECT titulo FROM titulos WHERE cuenta = ? AND chat = ?",
            arrayOf(account, chatId)
        ).use { cursor ->
            if (cursor.moveToFirst()) CipherUtil.decrypt(cursor.getString(0)) else null
        }
    }

    /**
     * The attachment [archivoUuid] as a file in the cache, downloaded from its media URL the first
     * time and reused after that. Blocking: callers run it on Dispatchers.IO.
     */
    fun downloadFile(context: Context, archivoUuid: String, mime: String?): File {
        // An unknown or null MIME type leaves the file named by the uuid alone.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime.orEmpty())
        val file = File(context.cacheDir, if (extension != null) "$archivoUuid.$extension" else archivoUuid)
        // A missing file has length 0, so an absent or empty file is downloaded again.
        if (file.length() > 0) return file
        AppState.http.newCall(Request.Builder().url(AppState.mediaUrl(archivoUuid)).build()).execute().use { response ->
            val body = response.body
            // HTTP errors and empty bodies are raised as AppException for the caller to handle.
            if (!response.isSuccessful || body == null) throw AppException("No se pudo descargar el archivo")
            // Written aside and renamed, so an interrupted download is never taken for a cached file.
            val partial = File(context.cacheDir, file.name + ".part")
            partial.outputStream().use { body.byteStream().copyTo(it) }
            if (!partial.renameTo(file)) throw AppException("No se pudo guardar el archivo")
        }
        return file
    }

    /** Photos and videos of the chat from the server, newest first, every page of them. */
    suspend fun mediaMessages(chatId: String): List<Mensaje> {
        val mensajes = ArrayList<Mensaje>()
        // Null on the first request, which asks for the newest page.
        var antesId: Long? = null
        do {
            val pagina = ApiCaller.call { it.multimedia(chatId, "media", antesId) }
            val data = pagina.data.orEmpty()
            mensajes.addAll(data)
            // The next request starts before the last message of this page. The loop stops when
            // the server sends no cursor or an empty page.
            antesId = data.lastOrNull()?.id
        } while (pagina.cursor != null && antesId != null)
        return mensajes
    }
}
