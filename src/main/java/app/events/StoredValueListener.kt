package app.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.chat.ChatSettings

/**
 * Hands [onValue] the stored invitation code ("invitacion_codigo") each time it changes while the
 * caller is on screen: MainActivity stores a code from an invite link in ChatSettings.inviteCode,
 * and the sign-up screen shows it. A code that is cleared (null) is not handed on.
 */
@Composable
fun StoredValueListener(onValue: (String) -> Unit) {
    val code = ChatSettings.inviteCode.value
    LaunchedEffect(code) {
        if (code != null) onValue(code)
    }
}
