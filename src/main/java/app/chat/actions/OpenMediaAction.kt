package app.chat.actions

import androidx.compose.runtime.MutableState
import app.chat.ui.startChat
import app.ui3.Multimedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Another person's profile: "Fotos, enlaces y documentos". Opens (or finds) the direct chat with
 * [uuid] (POST chats/direct, [busy] set while it runs) and navigates to its media, titled [titulo].
 * Written from its call in PerfilSectionsLambda.
 */
class OpenMediaAction(
    private val scope: CoroutineScope,
    private val busy: MutableState<*>,
    private val uuid: String,
    private val navigator: w6.v_2,
    private val titulo: String,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch {
            val chat = startChat(busy as MutableState<Boolean>, uuid) ?: return@launch
            navigator.C(Multimedia(chat, titulo))
        }
    }
}
