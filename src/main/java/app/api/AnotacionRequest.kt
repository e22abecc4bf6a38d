package app.api

import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Anotacion
import com.galbelia.app.datos.Ok
import kotlin.coroutines.Continuation

/**
 * The server call of the ledger's "retirar" action (SaveAnotacionAction): withdraws [anotacion]
 * (POST ledger/entries/{uuid}/cancel). Built as the decompiled callers do, with a continuation
 * slot and the lambda's number, which no caller reads back.
 */
class AnotacionRequest(
    private val anotacion: Anotacion,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Api) -> Ok {
    override suspend fun invoke(api: Api): Ok = api.retirarAnotacion(anotacion.uuid!!)
}
