@file:JvmName("ChatInfoTask")

package app.chat.ui

import app.support2.apiCall
import app.ui3.Conversation

/**
 * ChatInfoCoroutine's body: reads the chat [chatId] from the server (a missing chat fails, and
 * launchInScope shows the failure) and opens it (Conversation). A null id does nothing.
 */
suspend fun openChatInfo(chatId: String?, navController: w6.v_2) {
    val uuid = chatId ?: return
    apiCall { it.chat(uuid) }
    navController.C(Conversation(uuid))
}
