/*
 * Wraps one message as a MensajeHoja. Equality and hashing follow that message.
 */
package app.chat.ui

import com.galbelia.app.datos.Mensaje

/** Información de un mensaje. */
internal data class MensajeInfo(val mensaje: Mensaje) : MensajeHoja {
    override fun toString(): String = "Info(m=$mensaje)"
}
