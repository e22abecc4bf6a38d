package app.chat.ui

import com.galbelia.app.datos.Mensaje

/** Fields of a message as the chat lists show them. */
object MessageFields {
    /** The one-line preview of [mensaje]: its text, or "" when it has none (a photo with no caption). */
    @JvmStatic
    fun previewText(mensaje: Mensaje): String = mensaje.contenido ?: ""
}
