/*
 * Pairs a ticket with its message list; either may be null.
 */
package com.galbelia.app.datos

data class TicketDetalle(
    val ticket: Ticket? = null,
    val mensajes: List<TicketMensaje>? = null,
)
