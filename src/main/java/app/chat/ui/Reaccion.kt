/*
 * Wraps a message as a marker whose equality and hash follow only that message, so wrappers of
 * equal messages match.
 */
package app.chat.ui

import com.galbelia.app.datos.Mensaje

class Reaccion(val message: Mensaje) : AttributeMarker {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Reaccion) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "Reacciones(m=$message)"
    }
}
