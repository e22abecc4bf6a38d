package app.chat.ui

/*
 * Written from its calls (the chat's emoji picker, chat.showEmojiStickerPicker, and the category
 * rows of ItemLabelLambda and SelectionUpdater): the emojis the picker offers, by category, and
 * the search words of each emoji.
 */
object EmojiCatalog {
    /** The picker's categories in the order of its category row: name, icon, emojis. */
    @JvmField
    val categories: List<CategoryItem> = listOf(
        CategoryItem(
            "Caras", "😀",
            listOf("😀", "😃", "😄", "😁", "😆", "😅", "😂", "🤣", "😊", "😇", "🙂", "😉", "😍", "🥰", "😘", "😋", "😜", "🤔", "😐", "😴", "😎", "🥳", "😢", "😭", "😡", "😱", "🤯", "🥺"),
        ),
        CategoryItem(
            "Gestos", "👍",
            listOf("👍", "👎", "👌", "✌️", "🤞", "👏", "🙌", "🙏", "🤝", "💪", "👋", "🤙", "👉", "👈", "☝️", "✋"),
        ),
        CategoryItem(
            "Corazones", "❤️",
            listOf("❤️", "🧡", "💛", "💚", "💙", "💜", "🖤", "🤍", "💔", "💕", "💖", "💯"),
        ),
        CategoryItem(
            "Animales", "🐂",
            listOf("🐂", "🐄", "🐶", "🐱", "🐴", "🐷", "🐔", "🐦", "🐟", "🦋", "🐝", "🐢"),
        ),
        CategoryItem(
            "Comida", "🍔",
            listOf("☕", "🍔", "🍕", "🌮", "🍗", "🍚", "🥑", "🍌", "🍎", "🍓", "🎂", "🍺"),
        ),
        CategoryItem(
            "Música", "🎵",
            listOf("🎵", "🎶", "🎤", "🎧", "🎸", "🥁", "🎹", "🎺", "💃", "🕺"),
        ),
        CategoryItem(
            "Objetos", "💸",
            listOf("💸", "💰", "💵", "💳", "📱", "💻", "📷", "🎁", "🎉", "🔑", "🏠", "🚗", "⏰", "📌"),
        ),
        CategoryItem(
            "Símbolos", "✅",
            listOf("✅", "❌", "⚠️", "❓", "❗", "⭐", "🔥", "✨", "🚀", "🌟"),
        ),
    )

    /** Every category, in order: one row each in the category list. */
    @JvmField
    val all: List<CategoryItem> = categories

    /**
     * Search words of an emoji, space separated, lower case and without accents (the form the
     * picker brings the query to before matching a word's start).
     */
    @JvmField
    val keywords: Map<String, String> = mapOf(
        "😀" to "feliz sonrisa cara",
        "😂" to "risa jaja llorar de risa",
        "🤣" to "risa jaja carcajada",
        "😊" to "feliz sonrisa contento",
        "😍" to "amor enamorado ojos corazon",
        "🥰" to "amor carino corazones",
        "😘" to "beso amor",
        "🤔" to "pensar duda",
        "😴" to "dormir sueno cansado",
        "😎" to "gafas genial",
        "🥳" to "fiesta cumpleanos celebrar",
        "😢" to "triste llorar",
        "😭" to "llorar triste",
        "😡" to "enojo bravo rabia",
        "😱" to "miedo susto",
        "👍" to "bien listo ok si pulgar",
        "👎" to "mal no pulgar",
        "👌" to "ok perfecto listo",
        "👏" to "aplausos bravo felicitaciones",
        "🙏" to "gracias por favor rezar",
        "🤝" to "trato acuerdo saludo",
        "💪" to "fuerza animo",
        "👋" to "hola chao saludo",
        "❤️" to "corazon rojo amor",
        "💔" to "corazon roto triste",
        "💯" to "cien perfecto",
        "🐂" to "toro",
        "🐄" to "vaca",
        "🐶" to "perro",
        "🐱" to "gato",
        "☕" to "cafe tinto",
        "🍔" to "hamburguesa comida",
        "🍕" to "pizza comida",
        "🎂" to "torta cumpleanos",
        "🍺" to "cerveza pola",
        "🎵" to "musica nota",
        "🎶" to "musica notas",
        "💃" to "bailar baile",
        "💸" to "plata dinero pago",
        "💰" to "plata dinero",
        "💵" to "plata dinero billete",
        "🎁" to "regalo",
        "🎉" to "fiesta celebrar",
        "🔑" to "llave",
        "✅" to "listo hecho si",
        "❌" to "no error",
        "🔥" to "fuego",
        "🚀" to "cohete exito",
    )
}
