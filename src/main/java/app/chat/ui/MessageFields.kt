package app.chat.ui

import com.galbelia.app.datos.Mensaje

/** Fields of a message as the chat lists show them. */
object MessageFields {
    /** The one-line preview of [mensaje]: its text, or "" when it has none (a photo with no caption). */
    @JvmStatic
    fun previewText(mensaje: Mensaje): String = mensaje.contenido ?: ""

    /** The text of [key] in a message's metadata object; null when absent, null or not text. */
    @JvmStatic
    fun stringField(json: xc.k_2?, key: String): String? = MessageRenderer.getMetadataString(json, key)
}
