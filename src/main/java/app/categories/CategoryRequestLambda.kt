package app.categories

import com.galbelia.app.datos.Api
import kotlin.coroutines.Continuation

/**
 * The request BalanceLoadCoroutine runs for the support categories, in the coroutine-lambda form it
 * builds (`CategoryRequestLambda(arity, completion, caseIndex)`): index 22 loads the categories (the
 * one request that answers a Lista<Categoria>). Only the index chooses the request.
 */
class CategoryRequestLambda(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val caseIndex: Int,
) : suspend (Api) -> Any? {

    override suspend fun invoke(api: Api): Any? =
        when (caseIndex) {
            22 -> api.categorias()
            else -> throw IllegalArgumentException("CategoryRequestLambda: no request $caseIndex")
        }
}
