/*
 * Suspend callback that takes an Api in p1 and sends one request bounded by hastaId, chosen by
 * caseIndex. Cases 2 and 4 send hastaId as a single-entry map under hasta_id. Case 3 ignores p1
 * and runs case 2 again through runApiCall, always returning Unit.
 */
package app.ui.screens

import app.support2.runApiCall as callApi
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Ok
import java.util.Collections

class ApiSuspendCall(
    private val caseIndex: Int,
    private val hastaId: Long,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> (p1 as Api).historial(hastaId)
            1 -> (p1 as Api).tickets(hastaId)
            2 -> (p1 as Api).entregados(Collections.singletonMap<String, Any?>("hasta_id", hastaId))
            3 -> {
                // Failures are ignored.
                try {
                    // A result that is not Ok fails the cast with ClassCastException, and the
                    // catch drops it like any other failure.
                    callApi(ApiSuspendCall(2, hastaId)) as Ok
                } catch (_: Throwable) {
                }
                Unit
            }
            4 -> (p1 as Api).leerNotificaciones(Collections.singletonMap<String, Any?>("hasta_id", hastaId))
            else -> (p1 as Api).notificaciones(hastaId)
        }
    }
}
