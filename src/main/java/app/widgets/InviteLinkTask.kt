package app.widgets

import app.support2.CoroutineRunner
import app.support2.errorMessage
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The invite link sheet's task (inviteLinkDialog hands it to LaunchedEffect, keyed on the group):
 * the group [token]'s invitation (chats/{uuid}/invite), a new one when it has no active link, its
 * link into [link]; the failure's text into [error]; [loading] ends either way. [scope] is the
 * sheet's scope the decompiled constructor captures; [completion] its completion slot (null).
 */
class InviteLinkTask(
    private val token: String,
    private val link: o2.b1_2<String?>,
    @Suppress("UNUSED_PARAMETER") scope: ug.w_2,
    private val loading: o2.b1_2<Boolean>,
    private val error: o2.b1_2<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: ag.c_2?,
) : jg.p_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = {
            loading.value = true
            try {
                val invitacion = CoroutineRunner.callApi { api ->
                    val actual = api.invitacion(token)
                    if (actual.activa == true && (actual.enlace != null || actual.codigo != null)) actual
                    else api.crearInvitacion(token, emptyMap())
                }
                link.value = invitacion.enlace ?: invitacion.codigo
                error.value = null
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = errorMessage(e)
            } finally {
                loading.value = false
            }
        }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
