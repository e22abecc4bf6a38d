package app.chat

import com.galbelia.app.datos.Mensaje

/** Mensaje propio enviado (con su id local y el uuid del chat). */
internal data class MensajeEnviado(
    val chatUuid: String,
    val localId: String,
    val mensaje: Mensaje,
) : CallStateSource
