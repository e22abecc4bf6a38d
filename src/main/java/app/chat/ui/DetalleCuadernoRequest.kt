package app.chat.ui

import com.galbelia.app.datos.Api
import com.galbelia.app.datos.DetalleCuaderno
import kotlin.coroutines.Continuation

/**
 * Sets how often one account is reminded (POST ledger/people/{uuid}/reminder with "dias"; 0 = no
 * reminder) and gives back the account's ledger. Built as the decompiled callers do, with a
 * continuation slot and the lambda's number, which no caller reads back.
 */
class DetalleCuadernoRequest(
    private val uuid: String,
    private val dias: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Api) -> DetalleCuaderno {
    override suspend fun invoke(api: Api): DetalleCuaderno = api.recordatorioCuaderno(uuid, mapOf("dias" to dias))
}
