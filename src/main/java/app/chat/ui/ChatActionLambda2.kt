package app.chat.ui

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.LlamadaHistorial
import com.galbelia.app.datos.Mensaje

/**
 * Written from ChatListItems' calls: a row's tap, built as `ChatActionLambda2(first, second, third,
 * kind)`.
 * - 1: the user's own reaction in a message's reactions list: [first] the chat's ChatViewModel
 *   takes it away from the message [second] (react with no reaction), then [third] (the sheet's
 *   onDone, may be null) runs.
 * - 4: a long press on a call-history row, as LlamadasScreen's own rows do it: the view [first]
 *   gives the long-press feedback and the call [second] becomes the selected one in [third].
 */
class ChatActionLambda2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val viewModel = first as ChatViewModel
                viewModel.react(second as Mensaje, null)
                (third as Function0<*>?)?.invoke()
            }
            else -> {
                (first as View).performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                @Suppress("UNCHECKED_CAST")
                (third as MutableState<Any?>).value = second as LlamadaHistorial
            }
        }
    }
}
