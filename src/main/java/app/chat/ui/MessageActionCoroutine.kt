/*
 * Runs one of three Api actions on a message, chosen by mode.
 */
package app.chat.ui

import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Mensaje

internal suspend fun Api.messageAction(mode: Int, mensaje: Mensaje, contenido: String?): Any {
    val uuid = mensaje.uuid.orEmpty()
    // 0 edits, 1 reacts, and any other mode forwards; a null uuid is sent as empty.
    return when (mode) {
        0 -> editarMensaje(uuid, mapOf("contenido" to contenido))
        1 -> reaccionar(uuid, mapOf("reaccion" to contenido))
        else -> reenviar(uuid, mapOf("chat_uuid" to contenido))
    }
}
