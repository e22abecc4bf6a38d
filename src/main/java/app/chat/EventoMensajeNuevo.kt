package app.chat

/** Llegó un mensaje nuevo; sin chat, puede ser de cualquiera. */
data class EventoMensajeNuevo(val chatUuid: String?) : CallStateSource
