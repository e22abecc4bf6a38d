/*
 * Loads one record by key and publishes it to result. Kinds 0 and 1 produce an Invitacion, and any
 * other kind produces an AcuerdoDetalle. Every request goes through runRequest, and holder is
 * passed to each RequestTask.
 */
package app.chat.ui

import app.agreement.ui.disputeReasons
import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner.runRequest
import com.galbelia.app.datos.AcuerdoDetalle
import com.galbelia.app.datos.Invitacion
import app.ui.screens.ApiCall as SuspendTask

/** Carga una invitación o el detalle de un acuerdo según [kind] y lo publica en [result]. */
class DetailFetcher(
    val kind: Int,
    val key: String,
    val holder: MutableState<*>,
    val result: MutableState<Any?>,
) : suspend () -> Unit {
    /** The coroutine-lambda form its Java callers build (`DetailFetcher(key, holder, result, null, kind)`); the continuation is not kept. */
    constructor(key: String, holder: MutableState<*>, result: MutableState<Any?>, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind, key, holder, result)

    override suspend fun invoke() = run()

    /**
     * result is written only after the request returns. If runRequest throws, result keeps its
     * previous value.
     */
    suspend fun run() {
        when (kind) {
            0 -> {
                val k = key
                // Kind 0 first awaits a separate SuspendTask request for the same key and discards
                // its result. Only then does it fetch the invitation.
                runRequest(SuspendTask(24, k, null))
                result.value = runRequest(RequestTask(4, null, k, holder)) as Invitacion
            }
            1 -> {
                result.value = runRequest(RequestTask(5, null, key, holder)) as Invitacion
            }
            else -> {
                val detalle = runRequest(RequestTask(7, null, key, holder)) as AcuerdoDetalle
                @Suppress("UNUSED_VARIABLE")
                val motivos = disputeReasons
                result.value = detalle
            }
        }
    }
}
