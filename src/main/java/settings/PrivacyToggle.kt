package settings

import androidx.compose.runtime.MutableState
import app.support2.apiCall
import app.support2.errorMessage
import app.ui3.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A privacy setting's change (showPrivacySettings): saves the new value of the field that [kind]
 * names (0 quien_me_llama, 1 buscable_celular, 2 buscable_correo, 3 confirmaciones_lectura)
 * through the privacy endpoint on [scope], then reloads the profile; a failure goes to [message].
 */
class PrivacyToggle(
    private val scope: CoroutineScope,
    private val message: MutableState<String?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val field = when (kind) {
            0 -> "quien_me_llama"
            1 -> "buscable_celular"
            2 -> "buscable_correo"
            else -> "confirmaciones_lectura"
        }
        scope.launch {
            try {
                apiCall { privacidad(mapOf(field to value)) }
                SessionManager.fetchPerfil()
            } catch (e: Exception) {
                message.value = errorMessage(e)
            }
        }
    }
}
