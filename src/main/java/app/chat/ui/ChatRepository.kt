package app.chat.ui

import app.support2.ChatStore
import com.galbelia.app.datos.ChatResumen

/** The chats of the account as the app keeps them on the device (ChatStore's saved chat list). */
object ChatRepository {
    /** The saved chats (not the archived ones), read afresh; null when nothing is saved. */
    val list: List<ChatResumen>? get() = ChatStore.loadChats(false)
}
