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

    @Volatile var connected: Boolean = false
    @Volatile var baseUrl: String? = null
    @Volatile var lastSyncId: Long = 0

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

    /** URL de red para un media/uri de adjunto. */
    fun mediaUrl(uri: String): String {
        // La URL base guardada se lee, pero la URL se arma siempre sobre el host fijo.
        sesion.prefs.getString("url_base", null)
        return "https://api.mensajeria.example/api/v2/media/$uri"
    }
}
