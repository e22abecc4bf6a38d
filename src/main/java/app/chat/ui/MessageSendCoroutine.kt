package app.chat.ui

import com.galbelia.app.datos.Mensaje

/**
 * Runs the message action in the background and hands the resulting message to the view model.
 */
class MessageSendCoroutine(
    val sender: ChatViewModel,
    val message: Mensaje,
    val content: String?,
    val branch: Int,
) : suspend () -> Unit {
    /** The coroutine-lambda form the callers build: the continuation (not kept) before the branch. */
    constructor(sender: ChatViewModel, message: Mensaje, content: String?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, branch: Int) :
        this(sender, message, content, branch)

    override suspend fun invoke() {
        // addMessage runs only after the action returns. A non-Mensaje result fails the cast.
        val saved = kb.d8_2.a { api -> api.messageAction(branch, message, content) }
        ChatViewModel.addMessage(sender, saved as Mensaje)
    }
}
