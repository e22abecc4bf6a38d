package app.actions

import com.galbelia.app.datos.Api
import com.galbelia.app.datos.CobroRespuesta
import com.galbelia.app.datos.Mensaje

/**
 * Tells the server the charge [order] was paid outside the app (messages/{uuid}/paid), with the
 * amount paid [monto] and whether to take it off the ledger account ([descontar]), as
 * ChatViewModel.pay sends it; run with the Api (`CoroutineRunner.execute(PagoRequestTask(...))`).
 */
class PagoRequestTask(
    private val order: Mensaje,
    private val monto: String?,
    private val descontar: Boolean,
) : suspend (Api) -> CobroRespuesta {
    override suspend fun invoke(api: Api): CobroRespuesta =
        api.cobroPague(order.uuid.orEmpty(), mapOf("monto" to monto, "descontar" to descontar))
}
