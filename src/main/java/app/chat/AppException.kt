package app.chat

/** Un error de la app (no del servidor) cuyo mensaje se muestra tal cual al usuario. */
class AppException(message: String) : Exception(message)
