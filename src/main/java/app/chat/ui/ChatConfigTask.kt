package app.chat.ui

import com.galbelia.app.datos.Api

/** Envía la configuración del chat a la API. */
class ChatConfigTask(
    private val id: String,
    private val payload: Map<String, Any?>,
) {
    /**
     * Nothing is caught here, so a failing call throws to the caller.
     */
    suspend operator fun invoke(api: Api): Any? = api.configurarChat(id, payload)
}
