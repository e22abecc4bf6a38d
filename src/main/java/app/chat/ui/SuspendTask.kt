/*
 * Runs the action, stores errorMessage of any caught Exception in the error state, and in a
 * finally block resets the pending state whatever the outcome. Kind 0 also clears the error on
 * success; kinds 1 and 2 reset pending to null, all others to false.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import app.support2.errorMessage
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [action], stores the error text of a failure in [error]
 * and resets [pending] once the action has finished.
 */
class SuspendTask<T>(
    private val action: suspend () -> Unit,
    private val error: MutableState<String?>,
    private val pending: MutableState<T>,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> try {
                action()
                error.value = null
            } catch (e: Exception) {
                error.value = errorMessage(e)
            } finally {
                pending.value = false as T
            }
            1, 2 -> try {
                action()
            } catch (e: Exception) {
                error.value = errorMessage(e)
            } finally {
                // With T erased this cast never fails; kinds 1 and 2 need a pending state that
                // accepts null.
                pending.value = null as T
            }
            else -> try {
                action()
            } catch (e: Exception) {
                error.value = errorMessage(e)
            } finally {
                pending.value = false as T
            }
        }
    }
}
