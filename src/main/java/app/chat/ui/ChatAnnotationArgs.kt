package app.chat.ui

/**
 * What the chat hands to the ledger's note form (AnotarEnCuaderno) when a note is started from a
 * chat: its amount text, its concept, its kind (0 to 3) and its due date, each as the form's
 * initial value. A suggestion fills all four; an account's balance only the amount.
 */
data class ChatAnnotationArgs(
    val monto: String?,
    val nota: String? = null,
    val tipo: Int = 0,
    val vence: String? = null,
)
