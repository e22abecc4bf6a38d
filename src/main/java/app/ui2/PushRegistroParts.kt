package app.ui2

import app.chat.FirmaOperacion
import com.galbelia.app.datos.Api
import java.util.UUID
import kotlin.coroutines.Continuation

/**
 * The Api requests of PushRegistroTask in the coroutine-lambda form its callers build:
 * `PushRegistroTask(id, arg, null, kind)`, the continuation not kept. Written from its call in
 * ReleaseFundsCoroutine.kt: kind 23 releases the stage [id]'s money with the release challenge
 * signed by the phone's key ([arg], a FirmaOperacion), under a fresh idempotency key as
 * AgreementCalls.kt's liberarEtapaFirmada does. The result comes as the type the caller expects ([T]).
 */
class PushRegistroTask<T>(
    private val id: String,
    private val arg: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Api) -> T {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(api: Api): T = when (kind) {
        23 -> api.liberarEtapa(id, (arg as FirmaOperacion).toParams(null, "and-" + UUID.randomUUID()))
        else -> throw IllegalArgumentException("PushRegistroTask: no request $kind")
    } as T
}
