package app.chat.ui

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.compose.runtime.MutableState
import app.chat.CipherUtil
import app.support2.ChatStore
import app.support2.errorMessage
import app.support2.runApiCall
import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.Red

/**
 * Loads the first page of the chat list, the archived chats when [archived] holds true, in place
 * of [chats]; keeps the server's [cursor] for the next page (AsyncActions.loadMoreChats reads it)
 * and stores the page in the local cache that ChatStore.loadChats reads back (RefreshListCoroutine
 * shows it before this runs). The order of the states is its callers': RefreshListCoroutine
 * lowers the fifth (loading) after showing the cache, ClearChatCoroutine writes its own error
 * text into the third. A failure keeps the list and shows its text; both flags end lowered.
 */
suspend fun fetchChatsPage(
    archived: MutableState<Boolean>,
    chats: MutableList<ChatResumen>,
    error: MutableState<String?>,
    cursor: MutableState<String?>,
    loading: MutableState<Boolean>,
    refreshing: MutableState<Boolean>,
) {
    try {
        val archivados = archived.value
        val pagina = runApiCall { api -> api.chats(if (archivados) 1 else 0) }
        val data = pagina.data.orEmpty()
        chats.clear()
        chats.addAll(data)
        cursor.value = pagina.cursor
        error.value = null
        val account = ChatStore.getAccount() ?: return
        val json = CipherUtil.encrypt(Red.gson.toJson(data)) ?: return
        val values = ContentValues().apply {
            put("cuenta", account)
            put("archivados", if (archivados) "1" else "0")
            put("datos", json)
        }
        ChatStore.getDatabase()?.insertWithOnConflict("chats", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    } catch (e: Exception) {
        error.value = errorMessage(e)
    } finally {
        loading.value = false
        refreshing.value = false
    }
}
