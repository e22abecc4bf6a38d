package actions

import app.chat.ui.ChatViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import messaging.CommandParser

/**
 * Sends a command typed in the chat input (ScreenContentLambda kind 3 launches it in the view
 * model's scope, in its decompiled form: invoke(scope, continuation)). Written from that call: the
 * command goes out as the typed text, with the command's word and arguments and the mentioned
 * users in its data, answering [replyUuid] when there is one. [completion] is not kept.
 */
class SendCommandLambda(
    private val sender: ChatViewModel,
    private val text: String,
    private val replyUuid: String?,
    private val mentions: List<*>,
    private val command: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { send() }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private fun send() {
        val parsed = command as CommandParser.Command
        val datos = ChatViewModel.buildPayload(
            "comando" to parsed.name,
            "argumentos" to parsed.arguments,
            "menciones" to mentions.ifEmpty { null },
        )
        sender.enqueueMessage("texto", text, null, datos, respuestaA = replyUuid)
    }
}
