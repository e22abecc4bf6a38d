package a3

import app.chat.ui.ChatViewModel
import app.support2.CoroutineRunner
import app.support2.errorMessage
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * App suspend lambdas that R8 merged under the name a3.u_2, each built with its captured values and
 * a trailing kind, and launched as a coroutine block. The ones built here:
 * - 9, the add-participants sheet's loader: the user's contacts, less those already in [second]
 *   (the set of user uuids already in the chat), go into the list [first]; the [third] loading
 *   flag is lowered at the end.
 * - 10, a chat setting change: [second] (the chat uuid) is configured with the values of [third]
 *   (for example "silenciado_hasta"), and the chat's detail in view model [first] takes the
 *   server's answer; a failure is shown as the chat's error.
 * - 12, a poll's votes sheet's loader: the votes of poll message [first] go into the list [second];
 *   the [third] loading flag is lowered at the end.
 * [completion] is the decompiled constructor's completion slot, which callers pass as null.
 */
class u_2 private constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : jg.p_2 {

    constructor(contacts: y2.p_2<Any?>, members: Set<*>, loading: o2.b1_2<Boolean>, completion: ag.c_2?, kind: Int) :
        this(contacts, members, loading, kind)

    constructor(viewModel: ChatViewModel, chatId: String, values: Map<*, *>, completion: ag.c_2?, kind: Int) :
        this(viewModel, chatId, values, kind)

    constructor(mensaje: com.galbelia.app.datos.Mensaje, votes: y2.p_2<Any?>, loading: o2.b1_2<Boolean>, completion: ag.c_2?, kind: Int) :
        this(mensaje, votes, loading, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = {
            when (kind) {
                9 -> {
                    val loading = third as o2.b1_2<Boolean>
                    try {
                        val members = second as Set<*>
                        val contactos = CoroutineRunner.callApi { api -> api.contactos() }.data.orEmpty()
                        val list = first as y2.p_2<Any?>
                        list.clear()
                        list.addAll(contactos.filter { it.usuarioUuid != null && it.usuarioUuid !in members })
                    } catch (e: kotlinx.coroutines.CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // The sheet then shows that there is nobody to add.
                    } finally {
                        loading.value = false
                    }
                }
                10 -> {
                    val viewModel = first as ChatViewModel
                    try {
                        val detalle = CoroutineRunner.callApi { api -> api.configurarChat(second as String, third as Map<String, Any?>) }
                        viewModel.uiState.value = viewModel.uiState.value.copy(detalle = detalle)
                    } catch (e: kotlinx.coroutines.CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        viewModel.showError(errorMessage(e))
                    }
                }
                12 -> {
                    val loading = third as o2.b1_2<Boolean>
                    try {
                        val uuid = (first as com.galbelia.app.datos.Mensaje).uuid
                        val votos = if (uuid == null) emptyList() else CoroutineRunner.callApi { api -> api.votosEncuesta(uuid) }.data.orEmpty()
                        val list = second as y2.p_2<Any?>
                        list.clear()
                        list.addAll(votos)
                    } catch (e: kotlinx.coroutines.CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // The sheet then shows the options without voters.
                    } finally {
                        loading.value = false
                    }
                }
                else -> throw IllegalArgumentException("a3.u_2: no body $kind")
            }
        }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
