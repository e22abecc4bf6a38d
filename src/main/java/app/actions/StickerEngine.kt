package app.actions

import androidx.compose.runtime.MutableState
import app.support2.errorMessage
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The coroutine that ChatComposablesKt.launchInScope starts: runs [block] (a decompiled suspend
 * function, invoked with its continuation) and, when it fails, puts the failure's text in
 * [message], the screen's error or notice line. [completion] is the decompiled constructor's
 * completion slot, which callers pass as null.
 */
class StickerEngine(
    private val block: Function1<Any, Unit>,
    private val message: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : jg.p_2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = {
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { c -> (block as Function1<Any?, Any?>).invoke(c) }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                (message as MutableState<Any?>).value = errorMessage(e)
            }
        }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
