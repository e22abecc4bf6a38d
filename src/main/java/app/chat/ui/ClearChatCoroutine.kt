package app.chat.ui

import android.database.sqlite.SQLiteDatabase
import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner
import app.support2.ChatStore as SessionStore
import app.ui.screens.ApiCall
import com.galbelia.app.datos.Mensaje

internal class ClearChatCoroutine(
    private val variant: Int,
    private val loading: MutableState<Any>,
    private val error: MutableState<String>,
    private val chatId: String,
    private val messages: MutableList<Mensaje>,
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
                loadFilesPage(error, chatId, messages, stateV, stateW, stateX, loading, null)
            }
            1, 2 -> {
                // For these variants loading must hold a Long cursor or null, and the arguments go
                // in a different order from variant 0.
                val value = loading.value as Long?
                loadFilesPage(error, chatId, messages, loading, stateV, stateW, stateX, value)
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
                    fetchChatsPage(loading, messages, error, stateV, stateW, stateX)
                } catch (e: Exception) {
                    error.value = CoroutineRunner.errorMessage(e)
                }
            }
        }
    }
}
