/*
 * Runs one of five suspend jobs chosen by an integer kind, casting the untyped input to the type
 * that job needs; an input of the wrong type throws ClassCastException at that cast. Kind 0 clears
 * a chat: it runs a sender task, empties the thread's in-memory messages, deletes the thread's
 * stored rows for the current account, then refreshes the thread. Kind 1 removes migrated keys
 * from SharedPreferences. Kinds 2 and 3, and any other value, hand the input to an action or a
 * task runner and return its result.
 */
package app.chat.ui

import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import androidx.compose.runtime.MutableState
import app.support2.ChatStore
import app.support2.CoroutineRunner
import app.devices.DeviceCoroutine
import app.prefs.PreferencesFiles
import app.prefs.PreferencesMigrationTask
import app.tasks.StateUpdateTask
import app.tasks.SuspendAction
import app.util.AppLog

import com.galbelia.app.datos.Dispositivo
import app.chat.ui.ChatViewModel as ChatSender

class ChatCleanupCoroutine(
    private val input: Any?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        when (kind) {
            0 -> clearChatMessages(input as ChatSender)
            1 -> clearPreferences(input as PreferencesMigrationTask)
            2 -> runAction(input as SuspendAction)
            3 -> runStateUpdate(input as MutableState<Any?>)
            else -> runDevice(input as Dispositivo)
        }

    private suspend fun clearChatMessages(thread: ChatSender): Any? {
        // The sender task runs to completion before the in-memory list is emptied and the rows are
        // deleted.
        CoroutineRunner.run(ChatSenderTask(10, null, thread))
        thread.messages = emptyList()
        val chatId = thread.chatId
        val account = ChatStore.currentAccount()
        // Without a current account no rows are deleted, but the in-memory list stays empty and
        // the refresh still runs.
        if (account != null) {
            val database: SQLiteDatabase? = ChatStore.database()
            database?.delete("mensajes", "cuenta = ? AND chat = ?", arrayOf(account, chatId))
        }
        thread.refreshPending(null)
        return Unit
    }

    private fun clearPreferences(migration: PreferencesMigrationTask): Any? {
        val editor: SharedPreferences.Editor = migration.prefs.value.edit()
        val kept = migration.keys
        // A null key list wipes every preference in the file; otherwise only the listed keys are
        // removed.
        if (kept == null) editor.clear() else kept.forEach(editor::remove)
        // commit writes synchronously; on failure this returns null and leaves both the file and
        // the key list untouched.
        if (!editor.commit()) {
            AppLog.error("Unable to delete migrated keys from SharedPreferences.")
            return null
        }
        // Drop the preferences file once every key has been migrated.
        if (migration.prefs.value.all.isEmpty()) {
            migration.context?.let { PreferencesFiles.delete(it, migration.name) }
        }
        // The key list is emptied only after a successful commit.
        kept?.clear()
        return Unit
    }

    private suspend fun runAction(action: SuspendAction): Any? {
        return action.invoke()
    }

    private suspend fun runStateUpdate(state: MutableState<Any?>): Any? {
        return CoroutineRunner.run(StateUpdateTask(state, null, 5))
    }

    private suspend fun runDevice(device: Dispositivo): Any? {
        return CoroutineRunner.run(DeviceCoroutine(device, null, 3))
    }
}
