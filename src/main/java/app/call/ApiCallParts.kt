package app.call

import com.galbelia.app.datos.Api
import kotlin.coroutines.Continuation

/**
 * The requests of ApiCallContinuation.kt (the Api call on one id) as one value, in the
 * coroutine-lambda form its callers build: `ApiCallContinuation(kind, id, null)`, the continuation
 * not kept. Written from its calls (DepositToAgreementJob's kind 10, ReleaseFundsCoroutine's 11)
 * and DelayedTaskLambda's note (13 and 14 are disputa and desistirDisputa), in the file's order:
 * 10 the quote's challenge, 11 a stage release's challenge, 12 the deal, 13 the dispute, 14 the
 * dispute's withdrawal. The result comes as the type the caller expects ([T]).
 */
class ApiCallContinuation<T>(
    private val kind: Int,
    private val id: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Api) -> T {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(api: Api): T = when (kind) {
        10 -> api.callRetoCotizacion(id)
        11 -> api.callRetoLiberacion(id)
        12 -> api.callAcuerdo(id)
        13 -> api.callDisputa(id)
        14 -> api.callDesistirDisputa(id)
        else -> throw IllegalArgumentException("ApiCallContinuation: no request $kind")
    } as T
}
