package app.chat

/** El tema de un chat: fondo (índice), foto de fondo (ruta), color y color de burbuja. */
data class ChatTheme(
    val background: Int?,
    val photo: String?,
    val color: String?,
    val bubble: String?,
) {
    companion object {
        /** copy desde Java: mask marca los campos que se conservan de [theme]. */
        @JvmStatic
        fun copy(theme: ChatTheme, background: Int?, photo: String?, color: String?, bubble: String?, mask: Int): ChatTheme =
            ChatTheme(
                if (mask and 1 != 0) theme.background else background,
                if (mask and 2 != 0) theme.photo else photo,
                if (mask and 4 != 0) theme.color else color,
                if (mask and 8 != 0) theme.bubble else bubble,
            )

        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(theme: ChatTheme, background: Int?, photo: String?, color: String?, bubble: String?, mask: Int): ChatTheme =
            copy(theme, background, photo, color, bubble, mask)
    }
}
