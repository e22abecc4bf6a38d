/*
 * Loads the newest page of chat messages into ChatViewModel under its mutex, merges the page into
 * the list and triggers follow-up work. MessagePageLoader is the coroutine body that runs this
 * load. refreshPendingPolicies decides each pending policy in turn, refetches the profile, reports
 * any error and clears the loading flag.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ledger.ui.decidirPolitica
import app.support2.CoroutineRunner
import app.ui3.SessionManager
import com.galbelia.app.datos.PoliticaPendiente
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

private suspend fun ChatViewModel.loadMessagePage() {
    // A page load is already running.
    if (mutex.isLocked) return
    mutex.withLock {
        // runCatching drops a failed fetch, so messages keep their current contents.
        runCatching { CoroutineRunner.execute(ChatFetchTask(this)::fetchMensajes) }
            .onSuccess { pagina ->
                val data = pagina.data ?: emptyList()
                // Ids are taken before the merge. For example, existing ids {a, b} and a page [b,
                // c] where c has esMio false or null make hayNuevos true.
                val idsExistentes = messages.mapNotNull { it.uuid }.toSet()
                val hayNuevos = data.any { it.uuid !in idsExistentes && it.esMio != true }
                messages = ChatViewModel.mergeMessages(messages, data, true)
                refreshPending(null)
                notifyNewMessages(data)
                // The launch runs outside the lock, so leerChatSafe doesn't delay the release of
                // the mutex.
                if (hayNuevos) viewModelScope.launch { ChatFetchTask(this@loadMessagePage).leerChatSafe() }
            }
    }
}

/** The coroutine of ChatViewModel.refresh: loads the newest page of messages into [viewModel]. */
class MessagePageLoader(
    private val viewModel: ChatViewModel,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.loadMessagePage()
}

private suspend fun refreshPendingPolicies(
    policies: List<PoliticaPendiente>,
    result: MutableState<String?>,
    loading: MutableState<Boolean>
) {
    // The first exception stops the remaining decisions and skips the profile fetch, while finally
    // clears loading either way.
    try {
        policies.mapNotNull { it.uuid }.forEach { uuid ->
            CoroutineRunner.execute { it.decidirPolitica(uuid) }
        }
        SessionManager.fetchPerfil()
    } catch (e: Exception) {
        result.value = CoroutineRunner.errorMessage(e)
    } finally {
        loading.value = false
    }
}
