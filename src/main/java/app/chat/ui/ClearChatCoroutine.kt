package app.chat.ui

import android.database.sqlite.SQLiteDatabase
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.support2.CoroutineRunner
import app.support2.ChatStore as SessionStore
import app.ui.screens.ApiCall
import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.Mensaje

/**
 * Variants 0-2 page the shared files of a chat (ChatScreensKt.loadFilesPage: 0 is the first page
 * of a tab, 1 and 2 the next page from the cursor that [loading] holds, as the footer of
 * ChatSearchContentLambda launches them); variant 3 empties chat [chatId] and reloads the chat
 * list (fetchChatsPage). Each variant gives the shared fields its own roles, hence the casts.
 */
@Suppress("UNCHECKED_CAST")
internal class ClearChatCoroutine(
    private val variant: Int,
    private val loading: MutableState<Any>,
    private val error: MutableState<String>,
    private val chatId: String,
    private val messages: MutableList<*>,
    private val stateV: MutableState<Boolean>,
    private val stateW: MutableState<String>,
    private val stateX: MutableState<Long>
) {
    suspend fun run() {
        when (variant) {
            0 -> {
                loading.value = true
                // A full reload starts from an empty list with no cursor.
                messages.clear()
                loadFilesPage(error as MutableState<Int>, chatId, messages as SnapshotStateList<Mensaje>, stateV as MutableState<Long?>, stateW as MutableState<Boolean>, stateX as MutableState<String?>, loading as MutableState<Boolean>, null)
            }
            1, 2 -> {
                // For these variants loading must hold a Long cursor or null, and the arguments go
                // in a different order from variant 0.
                val value = loading.value as Long?
                loadFilesPage(error as MutableState<Int>, chatId, messages as SnapshotStateList<Mensaje>, loading as MutableState<Long?>, stateV, stateW as MutableState<String?>, stateX as MutableState<Boolean>, value)
            }
            else -> {
                // Local rows are deleted only after the server call succeeds, so a failed call
                // reports the error and leaves the cache intact.
                try {
                    CoroutineRunner.execute(ApiCall(9, chatId, null))
                } catch (e: Exception) {
                    error.value = CoroutineRunner.errorMessage(e)
                    return
                }
                try {
                    val account = SessionStore.getAccount()
                    // Without an account or a database the local delete is skipped, but the list
                    // is still refreshed.
                    if (account != null) {
                        val database: SQLiteDatabase? = SessionStore.getDatabase()
                        database?.delete(
                            "mensajes",
                            "cuenta = ? AND chat = ?",
                            arrayOf(account, chatId)
                        )
                    }
                    fetchChatsPage(loading as MutableState<Boolean>, messages as MutableList<ChatResumen>, error as MutableState<String?>, stateV as MutableState<String?>, stateW as MutableState<Boolean>, stateX as MutableState<Boolean>)
                } catch (e: Exception) {
                    error.value = CoroutineRunner.errorMessage(e)
                }
            }
        }
    }
}
