package app.ui.screens

import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner

/**
 * Loads the chat list again, written from its call (SearchJob.reloadScreen, which ChatEventLambda's
 * kind 0 starts with the states isLoading, error, searchResult and response in that order): first
 * is the loading flag, true while the call runs; second the error (cleared on success); third the
 * chats (Api.chats' first page); fourth the whole page as the server answered it.
 */
suspend fun loadScreenData(
    first: MutableState<Any?>,
    second: MutableState<Any?>,
    third: MutableState<Any?>,
    fourth: MutableState<Any?>,
) {
    first.value = true
    try {
        val pagina = CoroutineRunner.run { chats(0, null) }
        third.value = pagina.data ?: emptyList<Any?>()
        fourth.value = pagina
        second.value = null
    } catch (e: Exception) {
        second.value = CoroutineRunner.message(e)
    } finally {
        first.value = false
    }
}

/**
 * Loads the chat list into [list], written from its call (SuspendWrapper's resume, the state
 * machine of this function): the list gets Api.chats' first page in place of what it held.
 */
suspend fun load(list: y2.p_2<Any?>?) {
    val pagina = CoroutineRunner.run { chats(0, null) }
    list?.clear()
    list?.addAll(pagina.data ?: emptyList())
}
