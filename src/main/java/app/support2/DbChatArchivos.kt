package app.support2

/** Una fila de la lista de chats en caché: el resumen de chat que da el servidor. */
typealias DbChatArchivos = com.galbelia.app.datos.ChatResumen
