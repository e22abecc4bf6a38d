package app.ui.screens

import com.galbelia.app.datos.Api
import com.galbelia.app.datos.SolicitudPago
import java.util.Collections

// Answers a payment request. Both actions send the same request, differing only in the `accion` value.
class SolicitudPagoResponder(private val pago: SolicitudPago) {

    /**
     * A null uuid is sent as an empty string, and the call is still made.
     */
    suspend fun reject(api: Api): Any? {
        return api.responderSolicitud(pago.uuid ?: "", Collections.singletonMap("accion", "rechazar"))
    }

    suspend fun cancel(api: Api): Any? {
        return api.responderSolicitud(pago.uuid ?: "", Collections.singletonMap("accion", "cancelar"))
    }
}
