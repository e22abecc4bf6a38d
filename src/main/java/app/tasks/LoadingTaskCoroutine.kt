package app.tasks

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.actions.AsyncActions
import app.chat.AppState
import app.chat.ChatRefreshEvent
import app.support2.errorMessage
import app.support2.runApiCall
import app.ui3.formatFullDate
import com.galbelia.app.datos.ActivoRed
import com.galbelia.app.datos.Miembro
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The sheet actions that PolicyActionLambda launches for its cases 2, 3 and 7, one coroutine block
 * whose [kind] picks the body. The kinds, slots and bodies are those of entrypoints 1, 3 and 5 of
 * app.coroutines.ToroTaskCoroutine, the decompiled twin built with the same seven values and kind;
 * the server calls are the ones whose arguments those slots line up with in AsyncActions:
 * - 1: split a bill in chat [third] among the parts [second] (AsyncActions.splitBill, asset
 *   [fourth], note [fifth]); then signal the change, pop the sheet off navigator [first], and
 *   when fewer charges went out than parts, say how many in [error];
 * - 3: save a withdrawal address for network [second] (AsyncActions.addAddress: address, memo and
 *   label [third], [fourth], [fifth]) and hand the confirmation text to callback [first];
 * - 5: ask group member [second] for a payment (AsyncActions.requestPayment: asset, amount and
 *   message [third], [fourth], [fifth]), then run callback [first].
 * A failure becomes [error]'s text; [busy] is lowered at the end either way. [continuation] is
 * the decompiled constructor's completion slot, which callers pass as null. It is launched as a
 * `suspend CoroutineScope.() -> Unit` block, which a (CoroutineScope) function type may stand for
 * (a receiver type may not be a class's supertype).
 */
@Suppress("UNCHECKED_CAST")
class LoadingTaskCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: MutableState<Any?>,
    private val fifth: MutableState<Any?>,
    private val error: MutableState<Any?>,
    private val busy: MutableState<Any?>,
    continuation: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            when (kind) {
                1 -> {
                    val partes = second as List<*>
                    val dividida = runApiCall { api ->
                        AsyncActions().splitBill(api, third as String, partes, fourth as MutableState<String>, fifth as MutableState<String>)
                    }
                    AppState.events.tryEmit(ChatRefreshEvent)
                    (first as NavController).popBackStack()
                    // A null creadas counts as none sent.
                    val creadas = dividida.creadas ?: 0
                    if (creadas < partes.size) error.value = "Se enviaron $creadas de ${partes.size} cobros."
                }
                3 -> {
                    val nueva = runApiCall { api ->
                        AsyncActions().addAddress(api, second as ActivoRed, third as MutableState<String>, fourth as MutableState<String>, fifth as MutableState<String>)
                    }
                    (first as (Any?) -> Unit)("Direccion guardada. Disponible desde " + formatFullDate(nueva.habilitadaDesde) + ".")
                }
                else -> {
                    runApiCall { api ->
                        AsyncActions().requestPayment(api, second as Miembro?, third as MutableState<String>, fourth as MutableState<String>, fifth as MutableState<String>)
                    }
                    (first as () -> Unit)()
                }
            }
        } catch (e: Exception) {
            error.value = errorMessage(e)
        } finally {
            busy.value = false
        }
    }
}
