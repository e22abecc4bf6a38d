package app.chat.model

/**
 * The kinds of chat message that the server names in Mensaje.tipo ("texto", "imagen", ...), in the
 * order the chat's preview handles them. EnumOrdinalMap switches over its ordinals (it needs at
 * least four). Written from that use.
 */
enum class TipoMensaje {
    TEXTO,
    IMAGEN,
    VIDEO,
    AUDIO,
    DOCUMENTO,
    UBICACION,
    CONTACTO,
    STICKER,
    ENCUESTA,
    LLAMADA,
    SISTEMA,
}
