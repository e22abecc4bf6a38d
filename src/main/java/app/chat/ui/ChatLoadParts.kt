package app.chat.ui

import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner
import com.galbelia.app.datos.Api
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Pieces of ChatLoadCoroutine.kt and DetailFetcher.kt that they only call, written from their calls.

/**
 * The request that DetailFetcher runs through runRequest, in its coroutine-lambda form
 * (`RequestTask(kind, null, key, holder)`): the bodies are ContactActionsContinuation.kt's, on the
 * key and the state [holder] that the dialog fills. Kinds 4 and 5 create the chat [key]'s
 * invitation link with the lifetime in [holder] (hours, 0 = never expires; 4 after the old link
 * was revoked, 5 a first one); kind 7 cancels the deal [key] with the reason in [holder].
 */
class RequestTask(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val key: String,
    private val holder: MutableState<*>,
) : suspend (Api) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(api: Api): Any? = when (kind) {
        4, 5 -> createInvitation(api, key, holder as MutableState<Any?>)
        7 -> cancelDispute(api, key, holder as MutableState<Any?>)
        else -> throw IllegalArgumentException("RequestTask: no request $kind")
    }
}

/**
 * The task that chatLoad hands to showLoadingAndRun, as its jg.l_2 (invoked with the
 * continuation): it loads the chat [chatUuid] (GET chats/{uuid}) and gives its ChatDetalle, which
 * showLoadingAndRun puts into its result state; [loaded] is raised once the chat arrived.
 */
fun chatLoadTask(chatUuid: String, loaded: MutableState<Boolean>): jg.l_2 = ChatLoadTask(chatUuid, loaded)

private class ChatLoadTask(private val chatUuid: String, private val loaded: MutableState<Boolean>) : jg.l_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Any?): Any? {
        val body: suspend () -> Any? = {
            val detalle = CoroutineRunner.execute { api -> api.chat(chatUuid) }
            loaded.value = true
            detalle
        }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
