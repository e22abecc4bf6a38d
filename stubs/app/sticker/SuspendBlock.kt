// Stand-in: the block of DataStoreImpl.transformAndWrite (datastore-core) that runs the caller's
// transform on the current data, in the caller's context: `withContext(callerContext) { transform(curData.value) }`.
package app.sticker

import app.store.PersistentStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SuspendBlock(
    private val transform: suspend (Any?) -> Any?,
    private val current: PersistentStore.StoredData,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = transform(current.value)
}
