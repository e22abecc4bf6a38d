package app.coroutines

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Cotizacion
import com.galbelia.app.datos.UsuarioEncontrado

/**
 * The transfer quote request as its callers run it (`CoroutineRunner.run(CotizacionTask(...))`):
 * the body of [ToroTaskCoroutine]'s entrypoint 2 (amount, request id, then the protected switch,
 * recipient, asset and note states), which sends `api.cotizar` and gives the [Cotizacion].
 */
@Suppress("FunctionName")
fun CotizacionTask(
    amount: String?,
    requestId: String?,
    protectedState: MutableState<*>,
    recipientState: MutableState<*>,
    assetState: MutableState<*>,
    noteState: MutableState<*>,
): suspend Api.() -> Cotizacion = {
    // tipo depends on the protected switch.
    val kind = if (protectedState.value as Boolean) "transferencia_protegida" else "transferencia_directa"
    // A missing recipient sends destinatario_uuid as null.
    val recipient = recipientState.value as UsuarioEncontrado?
    val note = (noteState.value as String).trim()
    cotizar(
        mapOf(
            "tipo" to kind,
            "destinatario_uuid" to recipient?.uuid,
            "activo" to assetState.value as String?,
            "monto" to amount,
            "solicitud_uuid" to requestId,
            "nota" to if (note.isBlank()) null else note,
        )
    )
}
