package app.actions

import androidx.compose.runtime.MutableState
import app.support2.errorMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The screens' keyed actions, as ActionLambda2 calls them (`FlowActions.runAction(scope, busy,
 * error, key, action)`: "silenciar", "cobro"). Written from those calls.
 */
object FlowActions {
    /**
     * Runs [action] in [scope] with [busy] holding [key] while it runs (so the control that started
     * it shows it working) and [error] cleared; a failure's text goes into [error], and [busy] is
     * cleared however it ends.
     */
    @Suppress("UNCHECKED_CAST")
    fun runAction(scope: CoroutineScope, busy: MutableState<*>, error: MutableState<*>, key: String, action: suspend () -> Any?) {
        (busy as MutableState<Any?>).value = key
        (error as MutableState<Any?>).value = null
        scope.launch {
            try {
                action()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = errorMessage(e)
            } finally {
                busy.value = null
            }
        }
    }
}
