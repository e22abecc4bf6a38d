package app.chat

/** Un mensaje de la cola ya enviado, con el nombre con que lo publica PendingSender. */
internal typealias SentMessage = MensajeEnviado
