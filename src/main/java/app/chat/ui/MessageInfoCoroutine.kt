/*
 * Makes one of two Api calls keyed by a message's uuid, chosen by kind: 0 calls infoMensaje and
 * any other value calls votosEncuesta. A null uuid is sent as an empty string.
 */
package app.chat.ui

import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Mensaje

class MessageInfoCoroutine(
    val mensaje: Mensaje,
    val kind: Int,
) : suspend (Api) -> Any? {

    override suspend fun invoke(api: Api): Any? {
        return when (this.kind) {
            0 -> {
                val string = this.mensaje.uuid ?: ""
                api.infoMensaje(string)
            }
            else -> {
                val string = this.mensaje.uuid ?: ""
                api.votosEncuesta(string)
            }
        }
    }
}
