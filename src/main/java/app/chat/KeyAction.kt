package app.chat

/**
 * What a chat message suggests noting down (LoanMessageParser): a debt either way, a payment
 * either way, or sending one's Bre-B key. The order is the one the suggestion chip and the note's
 * kind read by ordinal.
 */
enum class KeyAction { ME_DEBE, LE_DEBO, ME_PAGO, LE_PAGUE, MANDAR_LLAVE }

/** The same action under the name [Sugerencia] gives its type. */
typealias SuggestionType = KeyAction
