package app.chat.ui

import androidx.compose.runtime.MutableState
import app.chat.CipherUtil
import app.support2.ChatStore
import app.support2.apiCall
import app.support2.errorMessage
import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.PerfilOtro
import com.galbelia.app.datos.Red
import com.galbelia.app.datos.UsuarioEncontrado
import kotlinx.coroutines.CancellationException

/**
 * Reloads the user [usuarioUuid] into [usuario] (after blocking, adding as contact ...); a failure
 * goes to [error]. [cargando] is cleared either way.
 */
suspend fun refreshContact(
    usuarioUuid: String,
    usuario: MutableState<UsuarioEncontrado?>,
    error: MutableState<String?>,
    cargando: MutableState<Boolean>
) {
    try {
        val perfil: PerfilOtro = apiCall { it.verUsuario(usuarioUuid) }
        usuario.value = UsuarioEncontrado(
            uuid = perfil.uuid,
            torokey = perfil.torokey,
            nombres = perfil.nombres,
            apellidos = perfil.apellidos,
            avatarUuid = perfil.avatarUuid,
            bio = perfil.bio,
            verificado = perfil.verificado,
            esMiContacto = perfil.esMiContacto
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        error.value = errorMessage(e)
    } finally {
        cargando.value = false
    }
}

/**
 * Searches the local cache: the chats (active and archived) whose title holds [texto] or
 * [normalizado], and the cached messages whose searchable text holds [normalizado]. Blocking
 * (database): call it on Dispatchers.IO.
 */
fun searchLocal(texto: String, normalizado: String): Pair<List<ChatResumen>, List<Mensaje>> {
    val chats = (ChatStore.loadChats(false).orEmpty() + ChatStore.loadChats(true).orEmpty())
        .filter { chat ->
            val titulo = chat.titulo ?: return@filter false
            titulo.contains(texto, ignoreCase = true) || ChatStore.normalizeText(titulo).contains(normalizado)
        }
    val mensajes = ArrayList<Mensaje>()
    val cuenta = ChatStore.getAccount()
    val db = ChatStore.getDatabase()
    if (cuenta != null && db != null) {
        db.rawQuery("SELECT datos FROM mensajes WHERE cuenta = ? ORDER BY id DESC", arrayOf(cuenta)).use { cursor ->
            while (cursor.moveToNext()) {
                val json = CipherUtil.decrypt(cursor.getString(0)) ?: continue
                val mensaje = runCatching { Red.gson.fromJson(json, Mensaje::class.java) }.getOrNull() ?: continue
                val texto = ChatStore.buildSearchText(mensaje) ?: continue
                if (ChatStore.normalizeText(texto).contains(normalizado)) mensajes.add(mensaje)
            }
        }
    }
    return chats to mensajes
}

/**
 * Opens (or finds) the direct chat with [usuarioUuid] and gives its uuid, or null when the server
 * gives none or the request fails. [cargando] is set while the request runs.
 */
suspend fun startChat(cargando: MutableState<Boolean>, usuarioUuid: String): String? {
    cargando.value = true
    return try {
        apiCall { it.chatDirecto(mapOf("usuario_uuid" to usuarioUuid)) }.chat?.chatUuid
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    } finally {
        cargando.value = false
    }
}
