package clicks

import androidx.navigation.NavController
import app.chat.ChatResult
import app.ui3.Conversation
import com.galbelia.app.datos.Mensaje

/**
 * A click of a search result; [kind] picks the action and [first] / [second] hold the two captured
 * values (the same kinds 5 and 6 as app.ui.screens.ActionLambda).
 *
 * - 5: opens the conversation of a chat search hit (first = the NavController, second = the
 *   [ChatResult]).
 * - 6: opens the conversation of a found message (first = the [Mensaje], second = the NavController);
 *   a message without a chat uuid opens nothing.
 */
class ClickAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> (first as NavController).navigate(Conversation((second as ChatResult).chat))
            6 -> {
                val chatUuid = (first as Mensaje).chatUuid ?: return
                (second as NavController).navigate(Conversation(chatUuid))
            }
        }
    }
}
