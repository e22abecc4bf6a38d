package app.chat.ui

import androidx.compose.runtime.MutableState
import app.chat.AppState
import app.llamadas.ui.loadPage
import app.support2.SessionStore

internal class RefreshListCoroutine(
    private val variant: Int,
    private val searching: MutableState<Boolean>,
    private val items: MutableList<ChatResumen>,
    private val state: MutableState<Boolean>,
    private val stateU: MutableState<Boolean>,
    private val stateV: MutableState<Boolean>,
    private val stateW: MutableState<Boolean>
) {
    suspend fun run() {
        when (variant) {
            0 -> {
                // Cached chats show at once, and a missing or empty cache leaves the current list
                // as it is before the server fetch.
                val collection = SessionStore.loadChats(searching.value)
                if (collection != null && collection.isNotEmpty()) {
                    items.clear()
                    items.addAll(collection)
                    state.value = false
                }
                fetchChatsPage(searching, items, stateU, stateV, state, stateW)
            }
            // Collecting the shared flow never returns
            1 -> AppState.dispatcher.collect {
                updateList(searching, items, state, stateU, stateV, stateW)
            }
            // Both variants fetch the same way.
            2, 3 -> fetchChatsPage(searching, items, state, stateU, stateV, stateW)
            // Loads one page first, then follows the dispatcher, so this branch also suspends
            // until cancelled.
            4 -> {
                loadPage(items, searching, state, stateU, stateV, stateW, true)
                AppState.dispatcher.collect {
                    updateList(items, searching, state, stateU, stateV, stateW)
                }
            }
            else -> loadPage(items, searching, state, stateU, stateV, stateW, true)
        }
    }
}
