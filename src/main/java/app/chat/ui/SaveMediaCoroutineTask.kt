package app.chat.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.Mensaje
import kotlin.coroutines.Continuation

/**
 * The coroutine lambda that SendMessageAction (kind 1) launches on a scope, built as
 * `SaveMediaCoroutine(context, message, state, completion)`: it saves the message's attachment to
 * the gallery and reports the result into [state] (saveMediaToGallery). Written from that call.
 */
class SaveMediaCoroutine(
    private val context: Context,
    private val message: Mensaje,
    private val state: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(arg: Any?): Any? {
        saveMediaToGallery(context, message, state)
        return Unit
    }
}
