@file:JvmName("HelpScreensKt")
@file:JvmMultifileClass

package app.help

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The ticket detail's send and rate actions: busy is raised and the error cleared before the task
 * starts, so the button disables in the same frame as the tap. The task's result (the updated
 * ticket) replaces result; a failure becomes the shown error and result keeps its old value. busy
 * goes back to false on success and failure alike.
 */
fun <T> startLoading(
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    error: MutableState<String?>,
    result: MutableState<T>,
    task: suspend () -> T,
) {
    busy.value = true
    error.value = null
    scope.launch {
        try {
            result.value = task()
        } catch (e: Exception) {
            error.value = app.support2.errorMessage(e)
        } finally {
            busy.value = false
        }
    }
}
