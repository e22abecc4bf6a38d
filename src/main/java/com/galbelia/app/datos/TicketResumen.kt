/*
 * Carries a ticket's summary fields plus a message count, each nullable with a null default.
 */
package com.galbelia.app.datos

data class TicketResumen(
    val cursorId: Long? = null,
    val uuid: String? = null,
    val radicado: String? = null,
    val asunto: String? = null,
    val estado: String? = null,
    val categoria: String? = null,
    val creadoEn: String? = null,
    val mensajes: Int? = null,
)
