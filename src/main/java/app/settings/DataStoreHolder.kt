/*
 * Builds one settings store for a file name when the holder is created, and offers a blocking way
 * to update it. The constructor wires a migration function, a scope on the main dispatcher and a
 * builder keyed by the file name. updateSettings then runs a suspend task on the IO dispatcher and
 * blocks the calling thread until it finishes.
 */
package app.settings

import android.content.Context
import app.actions.ContextAction
import app.actions.SuspendTask
import app.actions.WrappedAction
import app.sticker.SuspendBlock
import app.bytes.FileSystems
import app.context.IoDispatcher
import app.coroutines.CoroutineBuilders
import app.datastore.DataStoreImpl
import app.delegates.StoreBuilder
import app.dispatchers.MainDispatcher
import app.chat.ui.DispatchFunction
import app.media2.TaggedHolder
import app.policy.SettingsCorruptionPolicy
import app.storage.DataStoreFactory
import app.support2.ListUtils

class DataStoreHolder(
    context: Context,
    public val fileName: String,
) {
    public val threadLocal: ThreadLocal<Any?> = ThreadLocal()

    public val dataStore: TaggedHolder

    init {
        val futureTracker = DispatchFunction(6, this)
        val scope =
            CoroutineBuilders.createScope(MainDispatcher.main.plus(CoroutineBuilders.supervisorJob()))
        val tracer = StoreBuilder(fileName, futureTracker, scope)
        // The store is created at most once per builder, under the builder's lock.
        dataStore = tracer.instance as TaggedHolder?
            ?: synchronized(tracer.lock) {
                // The check is repeated under the lock, so a thread that waited for it does not
                // build a second store.
                if (tracer.instance as TaggedHolder? == null) {
                    val applicationContext = context.applicationContext
                    // The migration list comes from the same function that was handed to the
                    // builder, called here with the application context.
                    val migrations = futureTracker.invoke(applicationContext) as List<*>
                    val contextAction = ContextAction(9, applicationContext, tracer)
                    val storage = DataStoreFactory(FileSystems.system, WrappedAction(10, contextAction))
                    val corruptionPolicy = SettingsCorruptionPolicy(20)
                    val migrationBlocks = ListUtils.listOf(SuspendBlock(migrations, null, 23))
                    val store = DataStoreImpl(storage, migrationBlocks, corruptionPolicy, scope)
                    val inner = TaggedHolder(12, store)
                    tracer.instance = TaggedHolder(12, inner)
                }
                tracer.instance as TaggedHolder
            }
    }

    public fun updateSettings(settings: (Any?) -> Any?) {
        val task = SuspendTask(this, settings, null, 19)
        // This blocks the calling thread until the task running on the IO dispatcher has finished.
        CoroutineBuilders.runBlocking(IoDispatcher.INSTANCE, task)
    }
}
