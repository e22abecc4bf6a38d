package app.shared

import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Lista
import com.galbelia.app.datos.Politica
import kotlin.coroutines.Continuation

/**
 * The list request of the pending-policies load, built as `ApiListCoroutine(arity, completion, 14)`:
 * the policies coming into force, which the user has yet to accept.
 */
class ApiListCoroutine(
    private val caseIndex: Int,
) : suspend (Api) -> Lista<Politica> {

    constructor(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, caseIndex: Int) : this(caseIndex)

    override suspend fun invoke(api: Api): Lista<Politica> =
        when (caseIndex) {
            14 -> api.politicasProximas()
            else -> throw IllegalArgumentException("ApiListCoroutine: no request $caseIndex")
        }
}
