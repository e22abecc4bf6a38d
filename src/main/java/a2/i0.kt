package a2

import app.chat.ui.ChatViewModel
import app.support2.errorMessage
import com.galbelia.app.datos.Mensaje
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * App suspend lambdas that R8 merged under the name a2.i0, each built with its captured values and
 * a trailing kind (the decompiled code hands them to LaunchedEffect as its block). The one built
 * here: kind 18, the message info sheet's loader, which asks the view model for who got, read
 * and reacted to [mensaje] and puts it in [info], or the failure's text in [error].
 * [completion] is the decompiled constructor's completion slot, which callers pass as null;
 * [flag] is the trailing boolean its caller passes (false), which the loader does not read.
 */
class i0(
    private val sender: ChatViewModel,
    private val mensaje: Mensaje,
    private val info: o2.b1_2<Any?>,
    private val error: o2.b1_2<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: ag.c_2?,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
) : jg.p_2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = {
            when (kind) {
                18 -> try {
                    info.value = sender.getMessageInfo(mensaje.uuid)
                } catch (e: kotlinx.coroutines.CancellationException) {
                    throw e
                } catch (e: Exception) {
                    error.value = errorMessage(e)
                }
                else -> throw IllegalArgumentException("a2.i0: no body $kind")
            }
        }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
