package app.chat

/** Cambió un chat (miembros, título, ajustes); sin chat, puede ser cualquiera. */
data class EventoChatActualizado(val chatUuid: String?) : CallStateSource
