/*
 * A TicketEvent that carries one user uuid.
 */
package app.ui3

data class Usuario(val uuid: String) : TicketEvent
