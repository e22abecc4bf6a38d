/*
 * Keeps the current session's profile, SMS flag and policy lists in observable memory. setPerfil
 * and fetchPerfil fill that state and also save the user uuid in the session preferences.
 * cerrarSesion clears the memory state and the SQLite chat tables. It also deletes local and
 * chat-background files, resets the summary sync state and removes chosen chat-setting keys. Each
 * cleanup block runs even if an earlier one fails.
 */
package app.ui3

import androidx.compose.runtime.mutableStateOf
import com.galbelia.app.datos.Perfil
import com.galbelia.app.datos.PerfilRespuesta
import com.galbelia.app.datos.PoliticaPendiente
import app.chat.AppState
import app.chat.ArchivosState
import app.chat.ChatSettings
import app.chat.CipherUtil
import app.chat.SummarySync
import kotlinx.coroutines.flow.MutableStateFlow
import app.support2.ChatStore
import app.support2.CoroutineRunner

object SessionManager {

    // Estado en memoria para sesión actual — no toca SQLite
    val perfil         = MutableStateFlow<Perfil?>(null)
    val smsDisponible = mutableStateOf(false)
    val politicasPendientes      = MutableStateFlow<List<PoliticaPendiente>?>(emptyList())
    val politicasProximas        = MutableStateFlow<List<PoliticaPendiente>?>(emptyList())

    fun setPerfil(p: Perfil?) {
        perfil.value = p
        // A null profile or a profile without a uuid still clears the in-memory value but leaves
        // the previously saved uuid in the preferences untouched.
        val uuid = p?.uuid ?: return
        AppState.getSession().prefs.edit().putString(
            "usuario_uuid", uuid).apply()
    }

    fun setPoliticas(pendientes: List<PoliticaPendiente>?, proximas: List<PoliticaPendiente>?) {
        // Turns null into an empty list and drops entries without a uuid, so these two fields are
        // never left null by this method.
        val limpiarUuids = { list: List<PoliticaPendiente>?  ->
            (list ?: emptyList()).filter { it.uuid != null }
        }
        politicasPendientes.value = limpiarUuids(pendientes)
        politicasProximas.value = limpiarUuids(proximas)
    }
    fun  cerrarSesion() {
        // Limpiar estado en memoria
        perfil.value         = null
        politicasPendientes.value = emptyList()
        politicasProximas.value = emptyList()

        try {
            // Limpiar caché de chats de SQLite
            val db = runCatching {
                // The database is opened only when a cipher key exists; otherwise no table is
                // cleared. Any error ends this block quietly so the cleanup below still runs.
                if (CipherUtil.key == null) return@runCatching null
                ChatStore.dbHelper?.writableDatabase
            }.getOrNull()
            if (db != null) listOf(
                "chats",
                "mensajes",
                "pendientes",
                "titulos",
            ).forEach { db.delete(it, null, null) }
        } catch (_: Throwable) { }

        // Borrar archivos locales y vaciar su estado
        ArchivosState.archivos.value.forEach { it.file?.let { path -> java.io.File(path).delete() } }
        // This is reset only after the loop above has deleted each file whose path is set.
        ArchivosState.archivos.value = emptyList()
        ArchivosState.archivoInfo.value = emptyMap()

        // Limpiar estado del resumen
        SummarySync.summaryState.value = null
        SummarySync.lastMessageAt  = null
        // Zero marks that no message id is known yet.
        SummarySync.lastMessageId  = 0L

        // Borrar archivos de fondos de chat antes de limpiar la referencia
        try {
            val temas = ChatSettings.loadJsonObject("temas_chat")
            // Each chat entry whose "foto" is present and non-blank has that file deleted, and
            // entries without a photo are skipped. This must run before the key loop below removes
            // "temas_chat".
            temas.keys().forEach { chatUuid ->
                temas.optJSONObject(chatUuid)?.optString("foto")
                    ?.takeIf { it.isNotBlank() }?.let { ruta -> java.io.File(ruta).delete() }
            }
        } catch (_: Throwable) {}

        // Limpiar borradores, recientes, temas, tonos y sugerencias descartadas
        ChatSettings.prefs.edit().apply {
            for (key in ChatSettings.prefs.all.keys) {
                // Keys not listed are kept; e.g. "borrador_123" is removed while "usuario_uuid" is
                // kept.
                if (!key.startsWith("borrador_") && key != "emojis_recientes" && key != "stickers_recientes" &&
                    key != "temas_chat" && key != "tonos_chat" && key != "sugerencias_descartadas") continue
                remove(key)
            }
            apply()
        }
        // The increment tells observers of themeVersion that chat themes changed after the keys
        // were removed.
        ChatSettings.themeVersion.intValue = ChatSettings.themeVersion.intValue + 1
    }

    // Descarga perfil y políticas, los deja en memoria y devuelve el usuario
    suspend fun fetchPerfil(): Perfil? {
        val r: PerfilRespuesta = CoroutineRunner.execute { api -> api.perfil() }
        // A null flag counts as false.
        smsDisponible.value = r.smsDisponible == true
        val nuevoPerfil = r.usuario
        perfil.value = nuevoPerfil
        // The uuid is saved here directly, with the same skip-on-null rule as setPerfil.
        nuevoPerfil?.uuid?.let { uuid ->
            AppState.getSession().prefs.edit().putString("usuario_uuid", uuid).apply()
        }
        setPoliticas(r.politicasPendientes, r.politicasProximas)
        return nuevoPerfil
    }
}
