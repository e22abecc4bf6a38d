/*
 * A TicketEvent holding a chat and an optional title.
 */
package app.ui3

data class Multimedia(val chat: String, val titulo: String? = null) : TicketEvent
