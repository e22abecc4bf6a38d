package verification

import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner
import app.support2.apiCall
import com.galbelia.app.datos.LlaveBrebRespuesta

/** The Bre-B key's loading, as LlaveBrebLoader calls it. */
object DebtUtils {
    /**
     * Loads the user's Bre-B key (Api.llaveBreb) into [keyResult] with [loading] raised meanwhile;
     * a failure goes to [errorState].
     */
    suspend fun refresh(loading: MutableState<Boolean>, keyResult: MutableState<LlaveBrebRespuesta>, errorState: MutableState<String?>) {
        loading.value = true
        try {
            keyResult.value = apiCall { api -> api.llaveBreb() }
            errorState.value = null
        } catch (e: Exception) {
            errorState.value = CoroutineRunner.errorMessage(e)
        } finally {
            loading.value = false
        }
    }
}
