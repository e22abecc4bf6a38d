package app.call

import android.content.Context
import app.support2.CoroutineRunner
import com.galbelia.app.datos.LlamadaConexion
import io.livekit.android.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun connectCall(context: Context, roomName: String) {
    // Any exception, whether fetching connection data or connecting, ends the call without
    // notifying the server.
    try {
        val cachedData = CoroutineRunner.run { contestar(roomName) }
        CallManager.connect(context, cachedData)
        // Marked in progress only after connect returns without throwing.
        CallManager.setCallInProgress()
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        CallManager.endCall(CallManager.errorMessage(e), false)
    }
}

/**
 * Same flow as connectCall, using ApiCallContinuation and also launching the call jobs.
 */
internal suspend fun connectAndLaunchCall(context: Context, roomName: String) {
    try {
        val cachedData = CoroutineRunner.run { callUnirse(roomName) }
        CallManager.connect(context, cachedData)
        CallManager.setCallInProgress()
        // Jobs start only once connected; a failure here also ends the call.
        CallManager.launchCallJobs(roomName)
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        CallManager.endCall(CallManager.errorMessage(e), false)
    }
}

/**
 * Los trabajos de conexión de la llamada como lambda suspend: [kind] 0 contesta la llamada
 * [roomName] (connectCall), 1 se une a ella y lanza sus trabajos (connectAndLaunchCall); con una
 * [room], sigue sus eventos con [RoomEventListener] mientras dure la llamada.
 */
class CallConnector private constructor(
    private val context: Context?,
    private val roomName: String?,
    private val room: Room?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-lambda form `CallConnector(context, roomName, completion, kind)`; the continuation is not kept. */
    constructor(context: Context, roomName: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(context = context, roomName = roomName, room = null, kind = kind)

    constructor(room: Room) : this(context = null, roomName = null, room = room, kind = 2)

    suspend fun run() {
        when (kind) {
            0 -> connectCall(context!!, roomName!!)
            1 -> connectAndLaunchCall(context!!, roomName!!)
            else -> room!!.events.collect(RoomEventListener())
        }
    }

    override suspend fun invoke(scope: CoroutineScope) = run()
}
