package app.chat.ui

import androidx.compose.runtime.MutableState
import app.ui3.Conversation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine a contact's row launches (ChatActionLambda kind 2), built as
 * `ChatDetailLoader(usuarioUuid, navController, cargando, completion)`: opens (or finds) the direct
 * chat with the contact by [startChat], which raises [cargando] while it runs, and goes to that
 * chat (Conversation). When no chat comes back nothing is navigated to. The continuation is not kept.
 */
class ChatDetailLoader(
    private val usuarioUuid: String,
    private val navController: w6.v_2,
    private val cargando: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val chatUuid = startChat(cargando, usuarioUuid) ?: return
        navController.C(Conversation(chatUuid))
    }
}
