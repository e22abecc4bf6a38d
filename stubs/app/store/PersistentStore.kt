// Stand-in: the DataStore store itself (androidx.datastore.core.DataStoreImpl) under the name the
// app's merged lambdas use, with the internal steps they call. Each hands on to the real
// DataStoreImpl of datastore-core 1.1.1; that class, its Data and its steps are internal or private
// there, so they are reached by reflection.
package app.store

import androidx.datastore.core.DataStore
import androidx.datastore.core.InterProcessCoordinator
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PersistentStore(val store: DataStore<Any?>) {

    /** The data read from the file now, or the serializer's default when there is no file (readDataFromFileOrDefault). */
    suspend fun readStoredValue(): Any? = callSuspend("readDataFromFileOrDefault")

    /** The coordinator of the file's version across processes (coordinator). */
    fun versionCounter(): VersionCounter = VersionCounter(call("getCoordinator") as InterProcessCoordinator)

    /** Writes [value] to the file, and to the cache when [updateCache]; gives the new version (writeData). */
    suspend fun writeValue(value: Any?, updateCache: Boolean): Int =
        callSuspend("writeData\$datastore_core_release", value, updateCache) as Int

    class VersionCounter(val coordinator: InterProcessCoordinator) {
        /** The file's version now (getVersion). */
        suspend fun currentVersion(): Int = coordinator.getVersion()
    }

    /** The data read, with the hash code it had when read (Data). */
    class StoredData(val value: Any?, val hash: Int)

    private fun method(name: String): Method =
        store.javaClass.declaredMethods.first { it.name == name }.apply { isAccessible = true }

    private fun call(name: String, vararg args: Any?): Any? =
        try {
            method(name).invoke(store, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }

    private suspend fun callSuspend(name: String, vararg args: Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation: Continuation<Any?> -> call(name, *args, continuation) }

    companion object {
        /** The data, read under the write lock when [hasWriteFileLock], or the corruption handler's (readDataOrHandleCorruption). */
        suspend fun readCurrentData(store: PersistentStore, hasWriteFileLock: Boolean): StoredData {
            val data = store.callSuspend("readDataOrHandleCorruption", hasWriteFileLock)!!
            val dataClass = data.javaClass
            return StoredData(dataClass.getMethod("getValue").invoke(data), dataClass.getMethod("getHashCode").invoke(data) as Int)
        }
    }
}
