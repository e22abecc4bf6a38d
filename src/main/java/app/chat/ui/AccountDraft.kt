package app.chat.ui

/**
 * A bank account as the chat's account dialog edits it: its [type] (savings, checking ...), [bank],
 * [number] and [holder]. A new one starts empty; one taken from a message starts filled in.
 */
data class AccountDraft(
    val type: String? = null,
    val bank: String? = null,
    val number: String? = null,
    val holder: String? = null,
)
