package app.chat.ui

import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner
import app.ui.screens.ApiCall
import com.galbelia.app.datos.PerfilOtro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs [action] on the user [userUuid] (block, report, save alias) and then reloads that user's
 * profile into [profile], so the screen shows the new relationship. A failure of either call lands
 * in [error]; [loading] is raised before the launch and lowered when the work ends.
 */
fun launchSearch(
    scope: CoroutineScope,
    userUuid: String?,
    error: MutableState<in String?>,
    loading: MutableState<in Boolean>,
    profile: MutableState<in PerfilOtro?>,
    action: suspend () -> Unit,
) {
    loading.value = true
    error.value = null
    scope.launch {
        try {
            action()
            // Without a user there is no profile to reload.
            if (userUuid != null) {
                profile.value = CoroutineRunner.execute { api -> ApiCall(16, userUuid)(api) } as PerfilOtro
            }
        } catch (e: Exception) {
            error.value = CoroutineRunner.errorMessage(e)
        } finally {
            loading.value = false
        }
    }
}
