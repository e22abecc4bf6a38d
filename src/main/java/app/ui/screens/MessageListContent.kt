package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.ChatViewModel
import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.Mensaje

/**
 * The chats a message can go to (showMessageList): one row per chat of [items] (ChatResumen), and
 * a tap forwards [mensaje] to that chat through [source], the chat's ChatViewModel. [kind] is the
 * call site's case number.
 */
class MessageListContent(
    private val source: Any,
    private val items: List<*>,
    private val mensaje: Mensaje,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(lazy: LazyListScope) {
        lazy.items(items.size) { index ->
            val chat = items[index] as ChatResumen
            val uuid = chat.chatUuid
            Text(
                chat.titulo ?: "Chat",
                Modifier
                    .fillMaxWidth()
                    .clickable(enabled = uuid != null) { (source as ChatViewModel).reenviar(mensaje, listOf(uuid!!)) }
                    .padding(horizontal = 20.dp, vertical = 12.dp),
            )
        }
    }
}
