/*
 * Pairs a message with its chat id and an optional chat title.
 */
package app.chat

import com.galbelia.app.datos.Mensaje

data class Resultado(val chat: String, val titulo: String?, val mensaje: Mensaje)
