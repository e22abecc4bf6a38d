package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner
import app.ui.screens.ApiCall
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.appColors
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.PerfilOtro
import common.UserAvatar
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

/**
 * A contact's row in the contact lists and pickers: avatar, name and key, then [trailing] (a check
 * or an action); tapping the row runs [onClick].
 */
@Composable
fun ContactRow(contacto: Contacto, trailing: (@Composable () -> Unit)? = null, onClick: (() -> Unit)? = null) {
    val rowModifier = if (onClick != null) Modifier.fillMaxWidth().clickable(onClick = onClick) else Modifier.fillMaxWidth()
    Row(rowModifier.padding(horizontal = 20.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        UserAvatar(contacto.avatarUuid, contacto.nombreMostrar, 42, contacto.verificado == true)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(contacto.nombreMostrar)
            contacto.torokey?.let { Text(it, color = appColors().textMuted) }
        }
        trailing?.invoke()
    }
}
