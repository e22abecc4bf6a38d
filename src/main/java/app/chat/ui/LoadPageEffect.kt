package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.support2.CoroutineRunner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Loads one page of a chat's messages, written from its call (ChatLambda case 3: the effect of
 * `LaunchedEffect(cursor.value, LoadPageEffect(cursor, token, items, stateB, stateC, stateD))`):
 * the page of chat [token] before [cursor] (Api.mensajes) is added to [items]; [hasMore] tells
 * whether an older page remains, [loading] is false once the page is in, and [error] gets the
 * message of a failure.
 */
class LoadPageEffect(
    private val cursor: MutableState<Long?>,
    private val token: String,
    private val items: SnapshotStateList<*>,
    private val hasMore: MutableState<*>,
    private val loading: MutableState<*>,
    private val error: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val pagina = CoroutineRunner.run { mensajes(token, cursor.value) }
            (items as SnapshotStateList<Any?>).addAll(pagina.data.orEmpty())
            (hasMore as MutableState<Any?>).value = pagina.cursor != null
            (error as MutableState<Any?>).value = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            (error as MutableState<Any?>).value = CoroutineRunner.message(e)
        } finally {
            (loading as MutableState<Any?>).value = false
        }
    }
}
