/*
 * Forwards one message to several chats, then reports how many sends succeeded through the view
 * model's filter text. It also builds a cache snapshot: it seeds the value from the repository,
 * runs the pending tasks once, marks the scope initialized under its lock, and returns the value.
 */
package app.chat.ui

import app.cache.CacheInitScope
import app.cache.CachedData
import app.cache.ChatCacheRepository
import app.chat.load.ChatLoadScope
import app.support2.runSuspending
import com.galbelia.app.datos.Mensaje
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun forwardMessage(
    chatIds: List<String>,
    viewModel: ChatViewModel,
    message: Mensaje
) {
    var sent = 0
    for(convId in chatIds) {
        // Cancellation is rethrown so that cancelling the caller stops the loop. Any other failure
        // only leaves that chat uncounted.
        val isSent = runCatching {
            runSuspending(SendMessageCoroutine(message, convId, null, 2))
        }.onFailure { if(it is CancellationException) throw it }
        if(isSent.isSuccess) sent++
    }
    // For example, if 2 of 3 chats succeed, the text reads "Se reenvio a 2 de 3 chats".
    viewModel.setFilter(
        if(sent == chatIds.size) "Reenviado" else "Se reenvio a $sent de ${chatIds.size} chats"
    )
}

suspend fun loadChatMembers(
    chatRepository: ChatCacheRepository,
    loadScope: ChatLoadScope,
): CachedData {
    val updateLock = Mutex()
    val initialized = Ref.BooleanRef()
    val current = Ref.ObjectRef<Any?>()
    current.element = chatRepository.readCached(true).value
    val initScope = CacheInitScope(updateLock, initialized, current, chatRepository)
    // Pending tasks run once, then the list is cleared
    loadScope.pendingTasks?.forEach { it(initScope) }
    loadScope.pendingTasks = null
    // The flag is set only after every pending task has run, and it is written under the same
    // mutex held by initScope.
    updateLock.withLock { initialized.element = true }
    val value = current.element
    // A null value gives hash 0.
    return CachedData(value?.hashCode() ?: 0, chatRepository.versionSource().currentVersion(), value)
}
