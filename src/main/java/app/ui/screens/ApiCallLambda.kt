/*
 * Builds an Api request and runs it as a suspend function value: the key and the string held in
 * valueState become a body through repository.toParams, and caseIndex picks which Api call
 * receives it.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.chat.FirmaOperacion as ApiRequestFactory
import com.galbelia.app.datos.Api

class ApiCallLambda(
    private val repository: ApiRequestFactory,
    private val key: String,
    private val valueState: MutableState<*>,
    private val caseIndex: Int,
) : suspend (Api) -> Any? {
    /** The coroutine-lambda form its callers build (`ApiCallLambda(signature, key, state, null, index)`); the continuation is not kept. */
    constructor(repository: ApiRequestFactory, key: String, valueState: MutableState<*>, completion: kotlin.coroutines.Continuation<*>?, caseIndex: Int) : this(repository, key, valueState, caseIndex)

    override suspend fun invoke(api: Api): Any? {
        // valueState must hold a non-null String when invoked, or the cast throws.
        val body = repository.toParams(key, valueState.value as String)
        return when (caseIndex) {
            0 -> api.ejecutar(body)
            1 -> api.retirar(body)
            else -> api.ejecutar(body)
        }
    }
}
