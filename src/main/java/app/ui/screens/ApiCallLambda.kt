package app.ui.screens

import androidx.compose.runtime.MutableState
import app.data.ApiRequestFactory
import com.galbelia.app.datos.Api

class ApiCallLambda(
    private val repository: ApiRequestFactory,
    private val key: String,
    private val valueState: MutableState<*>,
    private val caseIndex: Int,
) : suspend (Api) -> Any? {
    /**
     * valueState must hold a String or the cast throws; every index except 1 calls ejecutar.
     */
    override suspend fun invoke(api: Api): Any? {
        val body = repository.buildBody(key, valueState.value as String)
        return when (caseIndex) {
            0 -> api.ejecutar(body)
            1 -> api.retirar(body)
            else -> api.ejecutar(body)
        }
    }
}
