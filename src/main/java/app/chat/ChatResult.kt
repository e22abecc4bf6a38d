package app.chat

import com.galbelia.app.datos.Mensaje

/**
 * One hit of the chat search: the chat's id ([chat]), its title (null when the chat has none) and the
 * message that matched ([mensaje], shown as the hit's last message).
 */
data class ChatResult(val chat: String, val title: String?, val mensaje: Mensaje) {
    /** The matched message, under the name the result list reads it by. */
    val lastMessage: Mensaje get() = mensaje
}
