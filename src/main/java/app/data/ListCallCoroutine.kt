package app.data

import com.galbelia.app.datos.Api
import kotlin.coroutines.Continuation

/**
 * A server call that returns a Lista, written from its calls (SearchJob.loadNetworks and
 * loadOptions: `CoroutineRunner.run(ListCallCoroutine(2, null, kind))`): kind 4 the wallet's
 * networks (Api.activos), kind 5 the balances (Api.saldos), kind 7 the support categories offered
 * as options (Api.categorias). The first argument is kept as the call hands it; the continuation
 * is not kept.
 */
class ListCallCoroutine(
    val arg: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? = when (kind) {
        4 -> api.activos()
        5 -> api.saldos()
        7 -> api.categorias()
        else -> throw IllegalStateException("ListCallCoroutine kind $kind is not known")
    }
}
