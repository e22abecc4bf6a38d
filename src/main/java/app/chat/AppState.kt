package app.chat

import com.galbelia.app.GalbeLiaApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow

// ---------------- Estado / bus de eventos ----------------

object AppState {
    /**
     * These must be assigned before first use, or access throws.
     */
    lateinit var app: GalbeLiaApp
    lateinit var sesion: Session
    lateinit var httpClient: mh.z_2

    lateinit var imagenes: l9.h_2

    /** The same session as [sesion]. */
    @get:JvmName("sessionValue") @set:JvmName("sessionValue")
    var session: PreferenceStore
        get() = sesion
        set(value) { sesion = value }
    fun session(): PreferenceStore = sesion
    fun getSession(): PreferenceStore = sesion

    /** The HTTP client that Red builds over the session. */
    lateinit var http: okhttp3.OkHttpClient

    /** The same image loader as [imagenes]. */
    @get:JvmName("imagesValue") @set:JvmName("imagesValue")
    var images: l9.h_2
        get() = imagenes
        set(value) { imagenes = value }
    fun images(): l9.h_2 = imagenes
    fun imageLoader(): l9.h_2 = imagenes

    val application: GalbeLiaApp get() = app

    @Volatile var connected: Boolean = false
    @Volatile var baseUrl: String? = null
    @Volatile var lastSyncId: Long = 0

    /** The same foreground flag as [connected]. */
    val isConnected: Boolean get() = connected
    /** The chat on screen, if any. */
    @Volatile var activeChatId: String? = null
    /** The same chat as [activeChatId]. */
    val visibleChatId: String? get() = activeChatId
    /** When the app last went to the background (elapsedRealtime), or 0. */
    @Volatile var backgroundedAt: Long = 0L

    val store = AppStore()
    /**
     * SupervisorJob keeps one failing child from cancelling the other jobs.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var pendingSignature: Pair<String, String>? = null

    /**
     * tryEmit succeeds while buffer room remains. When the buffer is full, the event is dropped.
     */
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    val refreshEvents get() = events
    val dispatcher get() = events

    /** URL de red para un media/uri de adjunto. */
    fun mediaUrl(uri: String): String {
        // Sobre la URL base de la app (la fijada o la guardada), o el host fijo si no hay ninguna.
        val base = baseUrl ?: sesion.prefs.getString("url_base", null) ?: "https://api.mensajeria.example/api/v2/"
        return "${base}media/$uri"
    }
}
