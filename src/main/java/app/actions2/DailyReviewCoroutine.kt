package app.actions2

import androidx.compose.runtime.MutableState
import app.actions.AsyncActions
import app.support2.CoroutineRunner
import com.galbelia.app.datos.ConsultaIdentidad
import com.galbelia.app.datos.ErrorApi
import com.galbelia.app.datos.ResultadoIdentidad
import o2.b1_2

/** Ejecuta la acción con los cuatro campos y marca el envío; guarda el mensaje de error si falla. */
suspend fun reviewAndStore(profile: MutableState<String>, address: MutableState<String>, location: MutableState<String>, public: MutableState<String>, sent: MutableState<Boolean>, error: MutableState<String?>, loading: MutableState<Boolean>) {
    try {
        CoroutineRunner.runRequest { AsyncActions().completeRecovery(it, profile, address, location, public) }
        // Set only when runRequest returns without throwing.
        sent.value = true
    } catch (cause: Exception) {
        error.value = CoroutineRunner.errorMessage(cause)
    } finally { ViewModelFlow.setLoading(loading, false) }
}

/** Consulta la identidad y guarda el resultado; el código TC-SEG-092 indica que se agotaron las revisiones del día. */
suspend fun verifyIdentity(photo: b1_2<String>, nationalId: b1_2<String>, verificationProfile: MutableState<ResultadoIdentidad?>, sent: MutableState<String?>, error: MutableState<String?>, loading: MutableState<Boolean>) {
    try {
        // A result that is not ConsultaIdentidad throws ClassCastException and gets the generic
        // error message.
        verificationProfile.value = (CoroutineRunner.runRequest { ApiRequestCoroutine().consultarIdentidad(it, photo, nationalId) } as ConsultaIdentidad).resultado
        // Stored trimmed, and only after the result was saved; on any failure sent keeps its old
        // value.
        sent.value = nationalId.value.trim()
    } catch (cause: Exception) {
        error.value = (if (cause is ErrorApi && cause.codigo == "TC-SEG-092") "Ya usó las revisiones de hoy. Mañana puede revisar de nuevo." else CoroutineRunner.errorMessage(cause))
    } finally { loading.value = false }
}
