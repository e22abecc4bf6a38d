/*
 * Carries the message that a forward sheet shows; equality follows the message.
 */
package app.chat.ui

import com.galbelia.app.datos.Mensaje

data class ForwardMessage(
    val message: Mensaje,
) : ChatSheet {

    override fun toString(): String = "Reenviar(m=$message)"
}
