/*
 * Scrolls the chat list to the current search hit, then highlights that message's uuid.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.chat.ui.EstadoConversacion as ConversationState

internal suspend fun scrollToSearchResult(
    results: State<List<Int>>,
    currentResult: MutableIntState,
    listState: LazyListState,
    uiState: MutableState<ConversationState>,
    highlightedUuid: MutableState<String?>,
) {
    // A current index with no matching result does nothing.
    val index = results.value.getOrNull(currentResult.intValue) ?: return
    listState.animateScrollToItem(index)
    // Results are indices into mensajes; an index past the list sets the highlight to null.
    val selectedMessage = uiState.value.mensajes.getOrNull(index)
    highlightedUuid.value = selectedMessage?.uuid
}
