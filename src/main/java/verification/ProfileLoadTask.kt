/*
 * Sends one profile field and its value to the server through runApiCall, then installs the
 * returned user in SessionManager; error is cleared to null on success or set to the exception's
 * message on failure.
 */
package verification

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.PerfilRespuesta
import app.support2.errorMessage
import app.support2.runApiCall
import app.ui3.SessionManager

internal class ProfileLoadTask(private val field: String, private val value: Any?, private val error: MutableState<String?>, private val variant: Int) {

    suspend operator fun invoke() {
        try {
            // A null value or a reply of another type throws here, and the catch turns that into
            // the error message as well.
            val row = runApiCall(ProfileFieldUpdater(field, value as Any, variant)) as PerfilRespuesta
            val serverUser = row.usuario
            SessionManager.setPerfil(serverUser)
            error.value = null
        } catch (exception: Exception) {
            error.value = errorMessage(exception)
        }
    }
}
