package app.cards

import com.galbelia.app.datos.Api
import kotlin.coroutines.Continuation

/**
 * A server call of the profile's card screens, written from its call (SearchJob.loadCarne:
 * `CoroutineRunner.run(CardCallCoroutine(2, null, 6)) as CarneNuevo`): kind 6 issues a new card
 * (Api.crearCarne). The first argument is kept as the call hands it; the continuation is not kept.
 */
class CardCallCoroutine(
    val arg: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? = when (kind) {
        6 -> api.crearCarne()
        else -> throw IllegalStateException("CardCallCoroutine kind $kind is not known")
    }
}
