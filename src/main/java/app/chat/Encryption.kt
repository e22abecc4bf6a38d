package app.chat

/** El cifrado de la caché, con el nombre con que lo lee PendingSender. */
typealias Encryption = CipherUtil
