package app.chat.ui

import com.galbelia.app.datos.Mensaje

/** Menú de un mensaje. */
internal data class MensajeMenu(val mensaje: Mensaje) : MensajeHoja {
    /**
     * The Menu prefix tells this apart from MensajeInfo, which wraps the same message type.
     */
    override fun toString(): String = "Menu(m=$mensaje)"
}
