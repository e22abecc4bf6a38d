/*
 * A TicketEvent that names a chat and a message.
 */
package app.ui3

data class VisorMedia(val chat: String, val mensaje: String) : TicketEvent
