package app.chat.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A tap on another person's profile that needs the direct chat with [uuid]: it opens (or finds)
 * that chat (POST chats/direct, [busy] set while it runs), then kind 1 navigates to the chat's
 * starred messages. Written from its call in PerfilSectionsLambda.
 */
class PerfilScopedAction(
    private val scope: CoroutineScope,
    private val busy: MutableState<*>,
    private val uuid: String,
    private val navigator: w6.v_2,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch {
            val chat = startChat(busy as MutableState<Boolean>, uuid) ?: return@launch
            navigator.C(nav.Starred(chat))
        }
    }
}
