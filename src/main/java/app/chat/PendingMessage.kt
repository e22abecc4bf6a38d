package app.chat

/** La cola de envío guarda [Pendiente]s; este es el nombre con que la leen otros archivos. */
typealias PendingMessage = Pendiente
