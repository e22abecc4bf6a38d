@file:JvmName("AgreementScreensKt")
@file:JvmMultifileClass

package app.agreement.ui

import androidx.compose.runtime.MutableState
import app.support2.errorMessage
import com.galbelia.app.datos.Acuerdo
import com.galbelia.app.datos.Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

// The deal screens' launchers and tasks that their merged lambdas call as AgreementScreensKt.x(...)
// (FlowStarter, ActionLambda2, MessageSendAction, ChatLoadCoroutine), written from those calls in
// the form of startLoading and startDisputeAction beside them: the loading flag goes up and the
// error is cleared before the launch, a failure's text goes into the error, and the flag comes
// down however the task ends. The states come as the callers hold them, so they are read as
// MutableState<*>.

@Suppress("UNCHECKED_CAST")
private fun launchWith(scope: CoroutineScope, loading: MutableState<*>, error: MutableState<*>, task: suspend CoroutineScope.() -> Unit) {
    (loading as MutableState<Any?>).value = true
    (error as MutableState<Any?>).value = null
    scope.launch {
        try {
            task()
        } catch (e: Exception) {
            error.value = errorMessage(e)
        } finally {
            loading.value = false
        }
    }
}

/**
 * Runs a deal's signed step ([task]: DepositToAgreementJob's funding, ReleaseFundsCoroutine's
 * stage release) in [scope], with [loading] raised while it runs and a failure's text in [error].
 */
fun launchGuarded(scope: CoroutineScope, loading: MutableState<*>, error: MutableState<*>, task: suspend CoroutineScope.() -> Unit) =
    launchWith(scope, loading, error, task)

/**
 * Runs [action] (ChatLoadAction: a deal's funding quote) in [scope], with [loading] raised while
 * it runs and a failure's text in [error].
 */
fun launchAgreementAction(scope: CoroutineScope, loading: MutableState<*>, error: MutableState<*>, action: suspend () -> Unit) =
    launchWith(scope, loading, error) { action() }

/**
 * Runs [task] (a dispute's reply or withdrawal, a deal's load) in [scope] and puts what it
 * returns into [result]; [loading] is raised while it runs and a failure's text goes into [error],
 * leaving [result] as it was. The states come in MessageSendAction's order, as launchSearch takes
 * them: error, loading, result.
 */
@Suppress("UNCHECKED_CAST")
fun startAgreementLoad(scope: CoroutineScope, error: MutableState<*>, loading: MutableState<*>, result: MutableState<*>, task: suspend () -> Any?) =
    launchWith(scope, loading, error) { (result as MutableState<Any?>).value = task() }

/** The same as [startAgreementLoad], as FlowStarter calls it. */
fun launchWithResult(scope: CoroutineScope, error: MutableState<*>, loading: MutableState<*>, result: MutableState<*>, task: suspend () -> Any?) =
    startAgreementLoad(scope, error, loading, result, task)

/**
 * A deal's request in the coroutine-lambda form ChatLoadAction builds
 * (`AgreementApiCall(acuerdoUuid, acuerdo, null, kind)`), the continuation not kept: kind 0
 * accepts the deal (its terms' hash), kind 1 quotes its funding (the whole amount in its asset);
 * the bodies are AgreementApiCall.kt's.
 */
class AgreementApiCall(
    private val acuerdoUuid: String,
    private val acuerdo: Acuerdo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? = when (kind) {
        0 -> aceptarAcuerdoCall(api, acuerdoUuid, acuerdo)
        else -> cotizarAcuerdoCall(api, acuerdoUuid, acuerdo)
    }
}
