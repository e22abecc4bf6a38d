// Stand-in for a minified name: kotlinx.coroutines.CompletableDeferred under the name ug.n_2 (t = await).
// A real CompletableDeferred, every call handed on to it.
package ug

import kotlinx.coroutines.CompletableDeferred

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class n_2<T>(@JvmField val deferred: CompletableDeferred<T> = CompletableDeferred()) : CompletableDeferred<T> by deferred {
    /** await() */
    suspend fun t(): T = deferred.await()

    /** complete(value) */
    fun O(value: T): Boolean = deferred.complete(value)

    override fun toString(): String = deferred.toString()
}
