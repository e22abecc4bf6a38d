package app.call

import android.content.Context
import app.ledger.ui.ApiCallCoroutine
import app.support2.CoroutineRunner
import com.galbelia.app.datos.LlamadaConexion

internal suspend fun connectCall(context: Context, roomName: String) {
    // Any exception, whether fetching connection data or connecting, ends the call without
    // notifying the server.
    try {
        val cachedData = CoroutineRunner.run(ApiCallCoroutine(25, roomName, null)) as LlamadaConexion
        CallManager.connect(context, cachedData)
        // Marked in progress only after connect returns without throwing.
        CallManager.setCallInProgress()
    } catch (e: Exception) {
        CallManager.endCall(CallManager.errorMessage(e), false)
    }
}

/**
 * Same flow as connectCall, using ApiCallContinuation and also launching the call jobs.
 */
internal suspend fun connectAndLaunchCall(context: Context, roomName: String) {
    try {
        val cachedData = CoroutineRunner.run(ApiCallContinuation(2, roomName, null)) as LlamadaConexion
        CallManager.connect(context, cachedData)
        CallManager.setCallInProgress()
        // Jobs start only once connected; a failure here also ends the call.
        CallManager.launchCallJobs(roomName)
    } catch (e: Exception) {
        CallManager.endCall(CallManager.errorMessage(e), false)
    }
}
