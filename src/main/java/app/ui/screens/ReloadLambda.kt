package app.ui.screens

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.ActivoRed
import com.galbelia.app.datos.Deposito
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The reload coroutine that FormSubmitter's case 1 launches, built as
 * `ReloadLambda(first, second, third, fourth, completion, kind)`: the kind's four states, the
 * continuation (not kept) and the kind. Kind 7 reloads the deposit screen with [loadActiveAccounts]:
 * [first] the networks that take deposits, [second] the selected one, [third] the deposits made,
 * [fourth] the error text. Written from its call.
 */
class ReloadLambda(
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val third: MutableState<*>,
    private val fourth: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            7 -> loadActiveAccounts(
                first as MutableState<List<ActivoRed>>,
                second as MutableState<ActivoRed?>,
                third as MutableState<List<Deposito>>,
                fourth as MutableState<String>,
            )
            else -> throw IllegalArgumentException("ReloadLambda: no kind $kind")
        }
    }
}
