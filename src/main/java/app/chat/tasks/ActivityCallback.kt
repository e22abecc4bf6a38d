package app.chat.tasks

import com.galbelia.app.datos.Miembro

/**
 * What a group's member list asks of the screen that hosts it (ChatMembersContent's
 * chatRepository): change a member's role in the group on the server ("admin" or "miembro").
 */
fun interface ActivityCallback {
    fun cambiarRol(miembro: Miembro, rol: String)
}
