package clicks

import androidx.navigation.NavController
import app.chat.ChatResult
import app.ui3.Conversation
import com.galbelia.app.datos.Mensaje

/**
 * A search result's click, moved word for word out of app.ui.screens.ActionLambda's kinds 5 and 6
 * (app/ui/screens/ActionLambda.kt stays out of the build: its kind 22 is OkHttp's
 * Http2Connection.ReaderRunnable and reads the internal Http2Connection.close). Built as
 * `ClickAction(kind, first, second)`, as ActionLambda is; ChatItemsContent calls it.
 *
 * - 5: opens the conversation of a chat search hit (first = the NavController, second = the
 *   [ChatResult]).
 * - 6: opens the conversation of a found message (first = the [Mensaje], second = the NavController);
 *   a message without a chat uuid opens nothing.
 */
class ClickAction(private val __arity: Int, private val __first: Any?, private val __second: Any?) : () -> Unit {
    override operator fun invoke() {
        when (__arity) {
            5 -> {
                val navController = __first as NavController
                val result = __second as ChatResult
                val chat = result.chat
                navController.navigate(Conversation(chat))
            }
            // 6
            else -> {
                val mensaje = __first as Mensaje
                val chatUuid = mensaje.chatUuid
                if (chatUuid == null) return
                (__second as NavController).navigate(Conversation(chatUuid))
            }
        }
    }
}
