package app.entries

import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner

/** The entries a list starts from before its first load: none. */
val initialEntries: List<Any?> = emptyList()

/**
 * Loads the wallet's history, written from its calls (SearchJob.resetEntries and reloadEntries,
 * four states in order): the entries (Api.historial's first page) into first, the next page's
 * cursor into second (null when there is no more), the error into third (cleared on success), and
 * fourth is the loading flag, true while the call runs.
 */
suspend fun loadEntryData(
    first: MutableState<Any?>,
    second: MutableState<Any?>,
    third: MutableState<Any?>,
    fourth: MutableState<Any?>,
) {
    fourth.value = true
    try {
        val pagina = CoroutineRunner.run { historial(null) }
        first.value = pagina.data ?: emptyList<Any?>()
        second.value = pagina.cursor
        third.value = null
    } catch (e: Exception) {
        third.value = CoroutineRunner.message(e)
    } finally {
        fourth.value = false
    }
}
