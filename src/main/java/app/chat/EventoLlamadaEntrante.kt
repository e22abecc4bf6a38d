package app.chat

/** Llegó por push una llamada entrante [llamadaUuid] de [tipo] ("audio" o "video") de [nombre]. */
data class EventoLlamadaEntrante(val llamadaUuid: String, val tipo: String, val nombre: String) : CallStateSource
