/*
 * Runs one list refresh chosen by variant: 0 to 3 fill the chat list through fetchChatsPage, and 4
 * and above fill the call history through loadPage. Variant 0 first shows cached chats, variants 1
 * and 4 refetch on every AppState.dispatcher emission, and the others fetch once. The untyped
 * fields are cast to what each call expects, and their positions in the calls shift between
 * variants.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import app.chat.AppState
import app.llamadas.ui.loadPage
import app.support2.ChatStore as SessionStore
import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.LlamadaHistorial
import androidx.compose.runtime.snapshots.SnapshotStateList

@Suppress("UNCHECKED_CAST")
internal class RefreshListCoroutine(
    private val variant: Int,
    private val searching: MutableState<*>,
    private val items: MutableList<*>,
    private val state: MutableState<*>,
    private val stateU: MutableState<*>,
    private val stateV: MutableState<*>,
    private val stateW: MutableState<*>
) {
    suspend fun run() {
        when (variant) {
            0 -> {
                // The cached chats replace the list only when non-empty, so a null or empty result
                // keeps what is shown; the fetch below runs either way.
                val collection = SessionStore.loadChats(searching.value as Boolean)
                if (collection != null && collection.isNotEmpty()) {
                    (items as MutableList<ChatResumen>).clear()
                    items.addAll(collection)
                    (state as MutableState<Boolean>).value = false
                }
                // Here state goes in as the fifth, Boolean argument, while variants 1 to 3 pass it
                // as the third, String? argument.
                fetchChatsPage(searching as MutableState<Boolean>, items as MutableList<ChatResumen>, stateU as MutableState<String?>, stateV as MutableState<String?>, state as MutableState<Boolean>, stateW as MutableState<Boolean>)
            }
            // Collecting the shared flow never returns
            1 -> AppState.dispatcher.collect {
                // Each emission triggers a refetch, and the emitted value itself is ignored.
                fetchChatsPage(searching as MutableState<Boolean>, items as MutableList<ChatResumen>, state as MutableState<String?>, stateU as MutableState<String?>, stateV as MutableState<Boolean>, stateW as MutableState<Boolean>)
            }
            2, 3 -> fetchChatsPage(searching as MutableState<Boolean>, items as MutableList<ChatResumen>, state as MutableState<String?>, stateU as MutableState<String?>, stateV as MutableState<Boolean>, stateW as MutableState<Boolean>)
            4 -> {
                // Loading once before collecting shows the first page without waiting for an
                // emission; each later emission reloads it with the same arguments.
                loadPage(items as SnapshotStateList<LlamadaHistorial>, searching as MutableState<Long?>, state as MutableState<Boolean>, stateU as MutableState<String?>, stateV as MutableState<Boolean>, stateW as MutableState<Boolean>, true)
                AppState.dispatcher.collect {
                    loadPage(items as SnapshotStateList<LlamadaHistorial>, searching as MutableState<Long?>, state as MutableState<Boolean>, stateU as MutableState<String?>, stateV as MutableState<Boolean>, stateW as MutableState<Boolean>, true)
                }
            }
            else -> loadPage(items as SnapshotStateList<LlamadaHistorial>, searching as MutableState<Long?>, state as MutableState<Boolean>, stateU as MutableState<String?>, stateV as MutableState<Boolean>, stateW as MutableState<Boolean>, true)
        }
    }
}
