package app.chat.ui

import app.support2.ChatStore
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Red
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The local cache read that ChatDetailLoader2 runs on the IO dispatcher while a chat opens: the 60
 * newest stored messages of [viewModel]'s chat for the signed-in account, newest first. It is case
 * 0 of BackgroundTask, the decompiled twin built with the same view model, completion and [kind];
 * 0 is the only kind its callers build. [completion] is the decompiled constructor's completion
 * slot, which callers pass as null.
 */
class LoadCachedMessages(
    private val viewModel: ChatViewModel,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> List<Mensaje> {

    override suspend fun invoke(scope: CoroutineScope): List<Mensaje> {
        // Without an account, key or database the result is the empty list, never null.
        val account = ChatStore.getAccount() ?: return emptyList()
        // getDatabase stays closed without a cipher key and turns a failed open into null.
        val database = ChatStore.getDatabase() ?: return emptyList()
        val mensajes = ArrayList<Mensaje>()
        database.rawQuery(
            "SELECT datos FROM mensajes WHERE cuenta = ? AND chat = ? ORDER BY id DESC LIMIT 60",
            arrayOf(account, viewModel.chatId)
        ).use { cursor ->
            while (cursor.moveToNext()) {
                // Rows that fail to decrypt or parse are skipped instead of ending the read.
                val json = app.chat.CipherUtil.decrypt(cursor.getString(0)) ?: continue
                runCatching { Red.gson.fromJson(json, Mensaje::class.java) }.getOrNull()?.let { mensajes.add(it) }
            }
        }
        return mensajes
    }
}
