/*
 * Implements nav.Route around a single chat string; equals and hashCode depend only on that
 * string, so equal chats make interchangeable routes.
 */
package app.ui3

import nav.Route as ClearCodes

class Group(val chat: String) : ClearCodes
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is Group) return false
        if (chat != other.chat) return false
        return true
    }

    override fun hashCode(): Int
    {
        return chat.hashCode()
    }

    override fun toString() = "Grupo(chat=$chat)"
}
