/*
 * Sets up process-wide state when the application starts. onCreate loads saved settings and server
 * parameters into the shared singletons, then builds the session, HTTP client and image loader. It
 * restores the pending-send queue from an encrypted local database once per process, creates the
 * notification channels and attaches a process lifecycle observer. The companion refresh starts a
 * background refresh only when a session exists.
 */
package com.galbelia.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.net.ConnectivityManager
import androidx.lifecycle.ProcessLifecycleOwner
import app.chat.AppState
import app.chat.ArchivosState
import app.chat.ChatDbHelper
import app.chat.ChatSettings
import app.chat.CipherUtil
import app.chat.NetworkMonitor
import app.chat.PendingMessage
import app.chat.PreferenceStore
import app.chat.RemoteConfig
import app.lifecycle.AppLifecycleObserver
import app.notifications.NotificacionesUtil
import app.support2.ChatStore
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.SvgDecoder
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.JsonParser
import com.galbelia.app.datos.Red
import kotlinx.coroutines.launch

class GalbeLiaApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // cargarAjustes runs first, so ChatSettings.prefs is set before cargarParametrosServidor
        // calls ChatSettings.loadJsonObject.
        cargarAjustes()
        cargarParametrosServidor()
        AppState.app = this
        AppState.session = PreferenceStore(this)
        // Needs AppState.session from the line above; the client gets the session plus a callback
        // that logs the session out.
        AppState.http = Red.cliente(AppState.session) { AppState.session.logout() }
        // Images load through the same OkHttp client as the rest of the app's requests.
        AppState.images = ImageLoader.Builder(this)
            .okHttpClient(AppState.http)
            .crossfade(100)
            .components {
                add(SvgDecoder.Factory())
                add(GifDecoder.Factory())
            }
            .build()
        // Clave para el caché cifrado.
        if (CipherUtil.key == null) CipherUtil.key = runCatching { CipherUtil.createKey(this) }.getOrNull()
        // The elvis reuses an existing helper, so a second onCreate in the same process keeps the
        // same database instance.
        ChatStore.dbHelper = ChatStore.dbHelper ?: ChatDbHelper(applicationContext, "tc_cache.db", null, 2)
        // La cola recupera los envíos pendientes guardados de una sesión
        // anterior (los que quedaron enviándose vuelven a pendientes).
        if (!ArchivosState.initialized) {
            // The flag is set before any work, so the restore runs at most once per process even
            // if a later step fails.
            ArchivosState.initialized = true
            val guardados = mutableListOf<Pair<String, String>>()
            // With no account, guardados stays empty and the queue starts as an empty list.
            val cuenta = AppState.session.accountId()
            if (cuenta != null) {
                // The database is opened only when a key exists, because the stored rows are
                // encrypted; if opening fails, the queue starts empty.
                val db = if (CipherUtil.key != null) {
                    runCatching { ChatStore.dbHelper?.writableDatabase }.getOrNull()
                } else null
                // Ordering by creado keeps the restored queue in the order the messages were
                // created.
                db?.rawQuery(
                    "SELECT id, datos FROM pendientes WHERE cuenta = ? ORDER BY creado",
                    arrayOf(cuenta),
                )?.use { c ->
                    while (c.moveToNext()) {
                        // Rows that fail to decrypt are skipped instead of aborting the restore.
                        val datos = CipherUtil.decrypt(c.getString(1)) ?: continue
                        // The row id is kept in the pair but is dropped at the mapping below.
                        guardados.add(c.getString(0) to datos)
                    }
                }
            }
            // JSON that fails to parse into PendingMessage is dropped.
            ArchivosState.state.value = guardados.mapNotNull { (_, json) ->
                runCatching { Red.gson.fromJson(json, PendingMessage::class.java) }.getOrNull()
            }.map {
                // A message left as "enviando" by a previous session becomes "pendiente" so it is
                // sent again; every other status is kept.
                if (it.status == "enviando") it.copy(status = "pendiente") else it
            }
            // Callback de red para la cola de envíos.
            runCatching {
                // runCatching keeps a failed registration from crashing startup, and the init flag
                // means the callback is registered once.
                getSystemService(ConnectivityManager::class.java)
                    .registerDefaultNetworkCallback(NetworkMonitor())
            }
        }
        // Canales de notificaciones, cada uno con su importancia.
        val nm = getSystemService(NotificationManager::class.java)
        // un canal por cada tono disponible
        nm.createNotificationChannels(listOf(
            NotificationChannel("mensajes", "Mensajes",
                NotificationManager.IMPORTANCE_HIGH),
            // Canal de llamadas entrantes: importancia alta, tono de llamada
            // y vibración.
            NotificationChannel("llamadas_entrantes", "Llamadas entrantes",
                NotificationManager.IMPORTANCE_HIGH).apply {
                setSound(
                    android.media.RingtoneManager.getDefaultUri(
                        android.media.RingtoneManager.TYPE_RINGTONE),
                    android.media.AudioAttributes.Builder()
                        .setUsage(6) // USAGE_NOTIFICATION_RINGTONE
                        .setContentType(4) // SONIFICATION
                        .build(),
                )
                enableVibration(true)
                // Android reads this as off/on pairs: wait 0 ms, vibrate 800, pause 600, vibrate
                // 800, pause 600.
                vibrationPattern = longArrayOf(0, 800, 600, 800, 600)
            },
            NotificationChannel("llamada_activa", "Llamada en curso",
                NotificationManager.IMPORTANCE_LOW),
            NotificationChannel("general", "Avisos de la cuenta",
                NotificationManager.IMPORTANCE_DEFAULT),
        ) + NotificacionesUtil.tonos
                .filter { (valor, _) -> valor != "predeterminado" }
                .map { (valor, etiqueta) ->
                    NotificationChannel("mensajes_$valor", "Mensajes · $etiqueta",
                        NotificationManager.IMPORTANCE_HIGH).apply {
                        // Every tone except "predeterminado" gets a channel with id
                        // "mensajes_<valor>", so a tone value "campana" gives "mensajes_campana".
                        description = "Mensajes de los chats con el tono $etiqueta"
                        // The "silencio" tone channel has neither sound nor vibration.
                        if (valor == "silencio") {
                            setSound(null, null)
                            enableVibration(false)
                        } else {
                            // Other tones take their sound URI from NotificacionesUtil.soundUri
                            // with notification usage attributes.
                            setSound(
                                NotificacionesUtil.soundUri(this@GalbeLiaApp, valor),
                                android.media.AudioAttributes.Builder()
                                    .setUsage(android.media.AudioAttributes.USAGE_NOTIFICATION)
                                    .setContentType(android.media.AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                    .build(),
                            )
                            enableVibration(true)
                        }
                    }
                })
        // Inicializa Firebase solo si hay credenciales configuradas y aún
        // no está iniciado.
        if ("".isNotBlank() &&
            "".isNotBlank() &&
            "".isNotBlank() &&
            FirebaseApp.getApps(this).isEmpty()
        ) {
            runCatching {
                FirebaseApp.initializeApp(this, FirebaseOptions.Builder()
                    .setApplicationId("")
                    .setApiKey("")
                    .setGcmSenderId("")
                    .setProjectId("")
                    .build())
            }
        }
        // Observador del ciclo de vida del proceso.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))
    }

    /** Carga los parámetros del servidor guardados en las preferencias,
     *  si aún no están cargados. */
    private fun cargarParametrosServidor() {
        // A value that is already loaded is kept; only a null triggers the load.
        if (RemoteConfig.parameters.value != null) return
        RemoteConfig.parameters.value = runCatching {
            // The stored "v" field is a JSON string. If the field is missing, "" parses to
            // JsonNull and asJsonObject throws, so the value stays null and a later call retries.
            JsonParser.parseString(ChatSettings.loadJsonObject("parametros_servidor").optString("v", "")).asJsonObject
        }.getOrNull()
    }

    /** Carga las preferencias guardadas al iniciar la app. */
    private fun cargarAjustes() {
        // Every setting below comes from the private "tc_ajustes" preferences, and each key falls
        // back to its default when it is unset.
        val sp = getSharedPreferences("tc_ajustes", MODE_PRIVATE)
        ChatSettings.prefs = sp
        // The elvis covers getString's nullable return, so the theme is never null.
        ChatSettings.themeMode.value = sp.getString("tema", "sistema") ?: "sistema"
        ChatSettings.fontScale.floatValue = sp.getFloat("escala_texto", 1.0f)
        ChatSettings.chatFontStep.intValue = sp.getInt("fondo_chat", 0)
        ChatSettings.autoSave.value = sp.getBoolean("bloqueo_app", false)
        ChatSettings.bubbleIndex.intValue = sp.getInt("bloqueo_minutos", 1)
        ChatSettings.soundEnabled.value = sp.getBoolean("proteger_capturas", true)
        ChatSettings.vibrateEnabled.value = sp.getBoolean("ocultar_saldo", false)
        ChatSettings.mediaAutoDownload.value = sp.getString("descarga_auto", "siempre") ?: "siempre"
        ChatSettings.previewEnabled.value = sp.getBoolean("fotos_hd", false)
        // accent, bubbleColor and combo stay null when nothing is stored.
        ChatSettings.accent.value = sp.getString("acento", null)
        ChatSettings.bubbleColor.value = sp.getString("burbuja", null)
        ChatSettings.combo.value = sp.getString("combo", null)
        // This flag goes through a setter on ChatSettings rather than a direct state assignment.
        ChatSettings.setBackgroundFlag(sp.getBoolean("color_fondo_pantalla", false))
        ChatSettings.defaultStyle.value = sp.getString("fuente", "predeterminada") ?: "predeterminada"
        ChatSettings.sonidoMuuu.value = sp.getBoolean("sonido_muuu", false)
        ChatSettings.notificationsEnabled.value = sp.getBoolean("sugerencias", true)
        ChatSettings.typingIndicator.value = sp.getBoolean("guia_cobro_vista", false)
    }

    companion object {
        /** Refresca en segundo plano, solo si hay sesión iniciada. */
        @JvmStatic
        fun refresh(app: GalbeLiaApp, full: Boolean) {
            // Without a session, no coroutine is launched.
            if (!AppState.session.hasSession()) return
            AppState.scope.launch {
                // runCatching swallows refresh failures so they don't reach AppState.scope.
                runCatching {
                    // full selects ServiceLocator.refreshAll; otherwise refreshLight runs.
                    if (full) ServiceLocator.refreshAll()
                    else ServiceLocator.refreshLight()
                }
            }
        }
    }
}
